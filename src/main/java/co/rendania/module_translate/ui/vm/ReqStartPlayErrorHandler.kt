/*
 * Turns a failed start-play request into an error state on the view model's playLiveData, keeping
 * the server's reason code and text when the failure carries them.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

internal class ReqStartPlayErrorHandler(private val viewModel: TransFloatViewModel) : (FlowCollector<TranslateSessionBean>, Throwable) -> Unit {
    override fun invoke(collector: FlowCollector<TranslateSessionBean>, it: Throwable) {
        logE(it, "reqStartPlay error...")
        if (it is ReasonException) {
            viewModel.playLiveData.postValue(StateData.error(it.reasonCode, it.reason))
        } else {
            // Any other throwable gets a fixed message with no reason code.
            viewModel.playLiveData.postValue(StateData.error(msg = "start play error"))
        }
    }
}
