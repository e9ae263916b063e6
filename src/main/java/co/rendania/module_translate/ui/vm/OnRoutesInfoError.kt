/*
 * Logs a failed routes request and posts an error StateData to routesInfoLiveData so that
 * observers see the failure.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE

internal suspend fun TransFloatViewModel.onRoutesInfoError(e: Throwable) {
    logE(e, "reqRoutesInfo error...")
    routesInfoLiveData.postValue(StateData.error(msg = "reqRoutesInfo error"))
}
