/*
 * Stores each emitted route result in the shared IpConstant.mIpRouteBean, then posts it as a
 * success to routesInfoLiveData.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.module_translate.constant.IpConstant
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.IpRouteBean
import kotlinx.coroutines.flow.FlowCollector

class RoutesInfoCollector(
    private val viewModel: TransInteractionViewModel
) : FlowCollector<IpRouteBean> {
    override suspend fun emit(value: IpRouteBean) {
        // The field is set before posting, so observers of the LiveData find it already updated.
        IpConstant.mIpRouteBean = value
        viewModel.routesInfoLiveData.postValue(StateData.success(value))
    }
}
