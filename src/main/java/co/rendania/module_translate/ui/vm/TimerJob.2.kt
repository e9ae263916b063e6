/*
 * Suspends the caller indefinitely, passing a 1000 ms value to onCollect each second; an upstream
 * error is logged and ends collection.
 */
package co.rendania.module_translate.ui.vm

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal suspend fun collectTimerTicks(onCollect: (Long) -> Unit) {
    flow<Long> {
        emitTimerTicks()
    }.catch {
        handleTimerJobError(it)
    }.collect(
        TimerTickCollector(onCollect)
    )
}
