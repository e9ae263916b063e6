/*
 * Forwards an untyped response's data, which may be null, to a flow collector on each invocation.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UserImprovementEmitter(private val collector: FlowCollector<Any?>, private val response: BaseResponse<Any>) {

    suspend operator fun invoke() {
        collector.emit(response.data)
    }
}
