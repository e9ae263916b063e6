/*
 * Logs a failed routes request and posts an error state with a fixed message, leaving
 * IpConstant.mIpRouteBean unchanged.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE

internal fun TransViewModel.reqRoutesInfoError(e: Throwable) {
    e.logE("reqRoutesInfo error...")
    routesInfoLiveData.postValue(StateData.error(msg = "reqRoutesInfo error"))
}
