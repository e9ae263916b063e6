/*
 * Adapts a plain callback into a FlowCollector so each emitted tick value reaches onCollect
 * unchanged.
 */
package co.rendania.module_translate.ui.vm

import kotlinx.coroutines.flow.FlowCollector

internal class TimerTickCollector(
    private val onCollect: (Long) -> Unit
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        onCollect(value)
    }
}
