/*
 * Pairs a collector with a boolean response; invoking it emits the response's success flag, not
 * its data field.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UserLogoutEmitter(
    private val collector: FlowCollector<Boolean>,
    private val response: BaseResponse<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {

        collector.emit(response.success)
    }

}
