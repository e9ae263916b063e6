/*
 * Adapts the activity's dealRoutesInfoResult to a function type, passing each StateData of route
 * info through without inspecting or changing it.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.IpRouteBean

internal class DealRoutesInfoCallback(
    private val activity: TranslateInteractionActivity,
) : (StateData<com.rendania.upup.comm.bean.IpRouteBean>) -> Unit {
    override fun invoke(data: StateData<IpRouteBean>) {
        activity.dealRoutesInfoResult(data)
    }
}
