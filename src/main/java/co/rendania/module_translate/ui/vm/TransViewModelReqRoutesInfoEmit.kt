/*
 * Stores the fetched routes in IpConstant.mIpRouteBean before posting them, so the shared field is
 * already set when observers see the success state.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.module_translate.constant.IpConstant
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.IpRouteBean

internal fun TransViewModel.reqRoutesInfoEmit(it: IpRouteBean) {
    IpConstant.mIpRouteBean = it
    routesInfoLiveData.postValue(StateData.success(it))
}
