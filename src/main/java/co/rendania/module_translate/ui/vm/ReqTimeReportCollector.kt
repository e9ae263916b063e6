/*
 * Posts each time-report Boolean as a success state, choosing the target by commitFlag: true goes
 * to timeReportEndLiveData, false to timeReportLiveData.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import kotlinx.coroutines.flow.FlowCollector

internal class ReqTimeReportCollector(
    private val commitFlag: Boolean, private val viewModel: TransFloatViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (commitFlag) viewModel.timeReportEndLiveData.postValue(StateData.success(value))
        else viewModel.timeReportLiveData.postValue(StateData.success(value))
    }
}
