/*
 * Logs a timer flow failure, using a fixed message when the throwable has none.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.handleTimerJobError(e: Throwable) {
    logE(e.message ?: "timerJob Error")
}
