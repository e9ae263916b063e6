/*
 * Deferred emission of a ConfigBean: invoke logs the data's text under the tag requestGetConfig,
 * then emits it once. The constructor takes the response first and the collector second.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.ConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class GetConfigEmitter(
    private val response: BaseResponse<ConfigBean>,
    // 收集者（emit 一个值给后者）
    private val collector: FlowCollector<ConfigBean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        response.data.toString().logD("requestGetConfig")
        collector.emit(response.data)
    }
}
