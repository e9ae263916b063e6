/*
 * Handles a successful duration info request by showing the content view, logging the data and
 * posting it to durationInfoLiveData.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.DurationInfoBean

internal fun TransViewModel.reqAllDurationInfoEmit(it: DurationInfoBean) {
    changeStateView(showContent = true)
    logD("reqAllDurationInfo data =  $it", tag = "TransViewModel")
    // postValue lets this run off the main thread, and observers receive the value later on the
    // main thread.
    durationInfoLiveData.postValue(StateData.success(it))
}
