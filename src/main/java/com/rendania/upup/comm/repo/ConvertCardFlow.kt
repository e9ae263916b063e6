/*
 * Runs the card-conversion request as a flow body. userId and cardId go into a JSON body and the
 * API call suspends. The response and a ConvertCardEmitter then go to
 * responseCodeExceptionHandler, so this code reaches the collector only through that handler.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.comm.bean.ConvertCardResult
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.utils.NetApiUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 兑换卡请求
 */
internal class ConvertCardFlow(
    private val userId: String,
    private val cardId: String,
    private val repository: CommRepository,
) : suspend (FlowCollector<ConvertCardResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ConvertCardResult>) {
        val jsonBody = NetApiUtil.createJsonRequestBody("userId" to userId, "cardId" to cardId)
        // Nothing here catches an exception from this call, so it propagates out of invoke.
        val response = repository.mApi.setConvertCard(jsonBody)
        //处理errorCode
        responseCodeExceptionHandler(response, ConvertCardEmitter(collector, response))
    }
}
