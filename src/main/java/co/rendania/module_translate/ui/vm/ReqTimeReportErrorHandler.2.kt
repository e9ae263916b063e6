/*
 * Handles a failed time-report flow by always logging it, then posting an error StateData to the
 * same LiveData the collector would have used.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.handleReqTimeReportError(
    e: Throwable,
    commitFlag: Boolean,
    model: TransViewModel
) {
    logE(e, "reqTimeReport error...")
    // Other throwables have no reasonCode or reason, so observers get no update for them.
    if (e !is ReasonException) return
    if (commitFlag) {
        model.timeReportEndLiveData.postValue(StateData.error(e.reasonCode, e.reason))
    } else {
        model.timeReportLiveData.postValue(StateData.error(e.reasonCode, e.reason))
    }
}
