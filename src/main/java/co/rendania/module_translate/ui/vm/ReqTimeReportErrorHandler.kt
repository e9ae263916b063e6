/*
 * Logs a failed time-report request and, only for a ReasonException, posts its reason code and
 * text as an error to the LiveData that commitFlag selects, matching ReqTimeReportCollector's
 * routing.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

internal class ReqTimeReportErrorHandler(
    private val commitFlag: Boolean, private val viewModel: TransFloatViewModel
) : (FlowCollector<Boolean>, Throwable) -> Unit {
    override fun invoke(collector: FlowCollector<Boolean>, it: Throwable) {
        logE(it, "reqTimeReport error...")
        // Other throwables are only logged, so observers get no state update for them.
        if (it is ReasonException) {
            if (commitFlag) viewModel.timeReportEndLiveData.postValue(
                StateData.error(
                    it.reasonCode, it.reason
                )
            )
            else viewModel.timeReportLiveData.postValue(
                StateData.error(
                    it.reasonCode, it.reason
                )
            )
        }
    }
}
