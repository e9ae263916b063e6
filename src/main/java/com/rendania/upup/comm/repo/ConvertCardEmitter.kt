/*
 * Deferred emission of the card-conversion result. Calling invoke passes response.data to the
 * collector once. ConvertCardFlow builds it and hands it to responseCodeExceptionHandler.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.ConvertCardResult
import kotlinx.coroutines.flow.FlowCollector

internal class ConvertCardEmitter(
    private val collector: FlowCollector<ConvertCardResult>,
    private val response: BaseResponse<ConvertCardResult>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(response.data)
    }
}
