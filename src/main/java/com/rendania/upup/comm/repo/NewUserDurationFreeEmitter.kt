/*
 * When invoked, emits the untyped data of a BaseResponse<Any> once into the collector, with no
 * cast or check on the value.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NewUserDurationFreeEmitter(
    private val collector: FlowCollector<Any>,
    private val response: BaseResponse<Any>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(response.data)
    }
}
