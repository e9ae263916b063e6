/*
 * Logs the failure message and posts a StateData error with the fixed msg "error" to
 * durationLiveData, so observers never receive the throwable.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.userDurationError(
    collector: FlowCollector<Float>,
    e: Throwable
) {
    logE("error message : ${e.message}}")
    durationLiveData.postValue(StateData.error(msg = "error"))
}
