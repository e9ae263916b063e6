/*
 * Emits 1000L after every one-second delay, looping until the collecting coroutine is cancelled.
 */
package co.rendania.module_translate.ui.vm

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.emitTimerTicks() {
    while (true) {
        delay(1000)
        emit(1000L)
    }
}
