/*
 * Wraps a collector and an already received boolean response, so invoking it later emits that
 * whole response object unchanged.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetScanningEmitter(
    private val collector: FlowCollector<BaseResponse<Boolean>>,
    private val response: BaseResponse<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(response)
    }

}
