/*
 * Forwards a response's data payload, which may be null, to a flow collector each time an instance
 * is invoked.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.BenefitData
import kotlinx.coroutines.flow.FlowCollector

internal class BenefitStatusEmitter(private val collector: FlowCollector<BenefitData?>, private val response: BaseResponse<BenefitData>) {

    suspend operator fun invoke() {
        collector.emit(response.data)
    }
}
