/*
 * When invoked, passes the untyped data of a BaseResponse<Any> unchanged to the collector once; it
 * does no logging, casting or checking.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ReportRegisterInfoEmitter(
    private val collector: FlowCollector<Any>,
    private val response: BaseResponse<Any>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(response.data)
    }
}
