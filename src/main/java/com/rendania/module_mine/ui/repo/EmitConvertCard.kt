/*
 * Builds a JSON body from the user and card ids, sends it through the repository's API service to
 * convert a card, and emits the response data into the supplied flow collector.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.module_mine.net.MineApiService
import com.rendania.module_mine.ui.bean.ConvertCardResult
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.utils.NetApiUtil

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitConvertCard(
    collector: FlowCollector<ConvertCardResult>,
    userId: String,
    cardId: String,
    repository: MineRepository
) {
    // Both ids are sent exactly as given, with no blank check here.
    val reqJsonBody = NetApiUtil.createJsonRequestBody(
        "userId" to userId, "cardId" to cardId)
    val mApi: MineApiService = repository.mApi
    val response = mApi.setConvertCard(reqJsonBody)
    // A refusal (used or unknown card) becomes a ReasonException carrying the server's reason code.
    responseCodeExceptionHandler(response) { collector.emit(response.data) }
}
