/*
 * When a duration info request fails, this changes the state view, posts a fixed error message and
 * logs the throwable.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE

internal suspend fun TransFloatViewModel.onDurationInfoError(e: Throwable) {
    changeStateView(showLoading = true)
    durationInfoLiveData.postValue(StateData.error(msg = "error"))
    logE("reqAllDurationInfo error " + e, tag = "TransViewModel")
}
