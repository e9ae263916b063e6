/*
 * Logs a failed start-play request and posts an error state to playLiveData. A ReasonException
 * passes its reasonCode and reason on to observers, and any other Throwable gets a generic
 * message.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.net.helper.ReasonException

internal fun TransViewModel.reqStartPlayError(e: Throwable) {
    e.logE("reqStartPlay error...")
    if (e is ReasonException) {
        playLiveData.postValue(StateData.error(e.reasonCode, e.reason))
    } else {
        playLiveData.postValue(StateData.error(msg = "start play error"))
    }
}
