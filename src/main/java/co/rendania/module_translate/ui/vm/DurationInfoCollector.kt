/*
 * Takes each duration info bean from a flow, changes the view model's state view, logs the bean
 * and posts it as a success StateData to durationInfoLiveData.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.DurationInfoBean

import kotlinx.coroutines.flow.FlowCollector

internal class DurationInfoCollector(val viewModel: TransFloatViewModel) : FlowCollector<DurationInfoBean> {
    override suspend fun emit(bean: DurationInfoBean) {
        // onDurationInfoError makes this same call, so the state view changes the same way on
        // success and on failure.
        viewModel.changeStateView(showLoading = true)
        logD("reqAllDurationInfo data =  " + bean, tag = "TransViewModel")
        viewModel.durationInfoLiveData.postValue(StateData.success(data = bean))
    }
}
