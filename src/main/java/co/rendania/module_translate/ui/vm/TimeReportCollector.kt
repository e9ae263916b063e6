/*
 * Routes each boolean time-report result to one of two LiveData, chosen by the commitFlag fixed at
 * construction.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import kotlinx.coroutines.flow.FlowCollector

class TimeReportCollector(
    private val commitFlag: Boolean,
    private val viewModel: TransInteractionViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True posts to timeReportEndLiveData and false to timeReportLiveData; the choice cannot
        // change between emissions.
        if (commitFlag) {
            viewModel.timeReportEndLiveData.postValue(StateData.success(value))
        } else {
            viewModel.timeReportLiveData.postValue(StateData.success(value))
        }
    }
}
