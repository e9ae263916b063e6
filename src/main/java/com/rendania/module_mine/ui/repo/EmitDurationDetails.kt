/*
 * Requests one page of duration details for the current user through the repository's API service,
 * and emits the response data to the collector from inside the block given to the response-code
 * handler.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.module_mine.bean.DurationDetailsBean
import com.rendania.module_mine.net.MineApiService
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.NetApiUtil

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitDurationDetails(
    collector: FlowCollector<DurationDetailsBean>,
    pageNum: Int,
    pageSize: Int,
    repository: MineRepository
) {
    val userInfo = LoginServiceImplWrap.getUserInfo()

    // When getUserInfo returns null, userId is sent as null rather than stopping the request;
    // modelType is fixed at 3 on every call.
    val reqJsonBody = NetApiUtil.createJsonRequestBody(
        "userId" to userInfo?.id,
        "pageNum" to pageNum,
        "pageSize" to pageSize,
        "modelType" to 3
    )
    val mApi: MineApiService = repository.mApi
    val response = mApi.getDurationDetails(reqJsonBody)
    responseCodeExceptionHandler(response) {
        collector.emit(response.data)
    }
}
