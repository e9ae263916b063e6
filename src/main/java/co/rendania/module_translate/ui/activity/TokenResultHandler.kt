/*
 * Function object that passes each string StateData result directly to dealTokenResult on the
 * activity.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData

class TokenResultHandler(
    private val activity: TranslateFloatActivity
) : (StateData<String>) -> Unit {
    override fun invoke(result: StateData<String>) {
        activity.dealTokenResult(result)
    }
}
