/*
 * Handles a failed duration info request: the content view is still shown, and observers get an
 * error state with a fixed message.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE

internal fun TransViewModel.reqAllDurationInfoError(e: Throwable) {
    changeStateView(showContent = true)
    durationInfoLiveData.postValue(StateData.error(msg = "error"))
    logE("reqAllDurationInfo error $e", tag = "TransViewModel")
}
