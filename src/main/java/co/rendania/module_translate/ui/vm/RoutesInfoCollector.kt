/*
 * Takes route info from a flow, stores it in the shared IpConstant.mIpRouteBean, and then posts it
 * as a success StateData to routesInfoLiveData.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.module_translate.constant.IpConstant
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.IpRouteBean

import kotlinx.coroutines.flow.FlowCollector

internal class RoutesInfoCollector(val viewModel: TransFloatViewModel) : FlowCollector<IpRouteBean> {
    override suspend fun emit(bean: IpRouteBean) {
        IpConstant.mIpRouteBean = bean
        viewModel.routesInfoLiveData.postValue(StateData.success(data = bean))
    }
}
