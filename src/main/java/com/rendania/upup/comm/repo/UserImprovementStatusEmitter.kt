/*
 * Invoking it emits response.data, a UserImprovementData, once to the collector. The constructor
 * takes the collector first and the response second, the reverse of the logging emitters.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.UserImprovementData
import kotlinx.coroutines.flow.FlowCollector

internal class UserImprovementStatusEmitter(
    private val collector: FlowCollector<UserImprovementData>,
    private val response: BaseResponse<UserImprovementData>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(response.data)
    }
}
