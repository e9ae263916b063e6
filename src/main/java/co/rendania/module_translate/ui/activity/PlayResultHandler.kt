/*
 * Function object that passes every TranslateSessionBean StateData result, unchanged and
 * uninspected, to the activity's dealPlayResult.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.TranslateSessionBean

class PlayResultHandler(
    private val activity: TranslateFloatActivity
) : (StateData<TranslateSessionBean>) -> Unit {
    override fun invoke(result: StateData<TranslateSessionBean>) {
        activity.dealPlayResult(result)
    }
}
