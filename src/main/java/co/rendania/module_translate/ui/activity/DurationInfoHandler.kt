/*
 * Function object that forwards each duration-info StateData result unchanged to the activity's
 * dealDurationInfo, adding no handling of its own.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.DurationInfoBean

class DurationInfoHandler(
    private val activity: TranslateFloatActivity
) : (StateData<DurationInfoBean>) -> Unit {
    override fun invoke(result: StateData<DurationInfoBean>) {
        activity.dealDurationInfo(result)
    }
}
