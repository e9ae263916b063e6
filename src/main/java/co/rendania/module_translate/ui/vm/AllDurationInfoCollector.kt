/*
 * Handles each duration result from a flow: it switches the view model's state view on, logs the
 * value, then posts it as a success to durationInfoLiveData.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.DurationInfoBean
import kotlinx.coroutines.flow.FlowCollector

class AllDurationInfoCollector(private val viewModel: TransInteractionViewModel) :
    FlowCollector<DurationInfoBean> {

    override suspend fun emit(value: DurationInfoBean) {
        // This runs on every emission and comes before the value is posted.
        viewModel.changeStateView(true)
        logD("reqAllDurationInfo data =  $value", "TransInteractionViewModel")
        viewModel.durationInfoLiveData.postValue(StateData.success(value))
    }
}
