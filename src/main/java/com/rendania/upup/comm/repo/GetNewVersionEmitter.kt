/*
 * Works like GetConfigEmitter but for NewVersionBean. invoke logs the data under the tag
 * requestGetNewVersion, then emits it once, and the constructor also takes the response before the
 * collector.
 */
package com.rendania.upup.comm.repo

import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.NewVersionBean
import kotlinx.coroutines.flow.FlowCollector

internal class GetNewVersionEmitter(
    private val response: BaseResponse<NewVersionBean>,
    // 收集者（emit 一个值给后者）
    private val collector: FlowCollector<NewVersionBean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        response.data.toString().logD("requestGetNewVersion")
        collector.emit(response.data)
    }
}
