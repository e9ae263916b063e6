/*
 * Emits an already fetched user response's data straight into the collector, with no status check.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.model.UserBean

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserInfo(
    collector: FlowCollector<UserBean>,
    response: BaseResponse<UserBean>
) {
    collector.emit(response.data)
}
