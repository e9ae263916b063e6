/*
 * Pairs a collector with a float response; invoking it emits just that response's data field to
 * the collector.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UserDurationEmitter(
    private val collector: FlowCollector<Float>,
    private val response: BaseResponse<Float>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(response.data)
    }

}
