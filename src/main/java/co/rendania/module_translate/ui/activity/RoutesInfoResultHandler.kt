/*
 * Function object that forwards each IpRouteBean StateData result straight to the activity's
 * dealRoutesInfoResult, with no handling of its own.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.IpRouteBean

class RoutesInfoResultHandler(
    private val activity: TranslateFloatActivity
) : (StateData<IpRouteBean>) -> Unit {
    override fun invoke(result: StateData<IpRouteBean>) {
        activity.dealRoutesInfoResult(result)
    }
}
