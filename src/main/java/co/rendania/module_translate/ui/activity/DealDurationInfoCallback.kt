/*
 * Adapts the activity's dealDurationInfo to a function type, passing each StateData of duration
 * info through without inspecting it.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.DurationInfoBean

internal class DealDurationInfoCallback(
    private val activity: TranslateInteractionActivity,
) : (StateData<DurationInfoBean>) -> Unit {
    override fun invoke(state: StateData<DurationInfoBean>) {
        activity.dealDurationInfo(state)
    }
}
