/*
 * Holds one response so that calling invoke later emits response.data once into the collector,
 * suspending until the collector has taken the value.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.DurationInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class AllDurationInfoBeanEmitter(
    private val collector: FlowCollector<DurationInfoBean>,
    private val response: BaseResponse<DurationInfoBean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(response.data)
    }
}
