/*
 * Turns a failed start-play request into an error state on playLiveData after logging the
 * throwable.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

class StartPlayErrorHandler(private val viewModel: TransInteractionViewModel) {
    suspend operator fun invoke(collector: FlowCollector<TranslateSessionBean>, e: Throwable) {
        logE(e, "reqStartPlay error...")
        // A ReasonException passes its reasonCode and reason through to observers; any other
        // throwable yields only a fixed message.
        if (e is ReasonException) {
            viewModel.playLiveData.postValue(StateData.error(code = e.reasonCode, msg = e.reason))
        } else {
            viewModel.playLiveData.postValue(StateData.error(msg = "start play error"))
        }
    }
}
