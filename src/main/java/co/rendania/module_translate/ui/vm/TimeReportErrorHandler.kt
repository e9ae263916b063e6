/*
 * Logs a failed time report. For a ReasonException, it posts the code and reason as an error to
 * the same LiveData that TimeReportCollector uses for that commitFlag.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

class TimeReportErrorHandler(
    private val commitFlag: Boolean,
    private val viewModel: TransInteractionViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        logE(e, "reqTimeReport error...")
        // Any other throwable is only logged, and no error state reaches either LiveData.
        if (e is ReasonException) {
            // True selects timeReportEndLiveData and false selects timeReportLiveData, matching
            // the collector's routing.
            if (commitFlag) {
                viewModel.timeReportEndLiveData.postValue(
                    StateData.error(
                        code = e.reasonCode,
                        msg = e.reason
                    )
                )
            } else {
                viewModel.timeReportLiveData.postValue(
                    StateData.error(
                        code = e.reasonCode,
                        msg = e.reason
                    )
                )

            }
        }
    }
}
