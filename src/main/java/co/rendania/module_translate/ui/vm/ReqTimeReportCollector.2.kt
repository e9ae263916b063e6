/*
 * Routes each Boolean result of the time-report request to one of two LiveData fields on
 * TransViewModel, chosen by commitFlag.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import kotlinx.coroutines.flow.FlowCollector

internal class ReqTimeReportCollector(
    private val commitFlag: Boolean,
    private val model: TransViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True posts to the end-report LiveData, false to the regular one.
        if (commitFlag) {
            model.timeReportEndLiveData.postValue(StateData.success(value))
        } else {
            model.timeReportLiveData.postValue(StateData.success(value))
        }
    }
}
