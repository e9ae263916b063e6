/*
 * Logs the string form of the product list payload, then emits that payload unchanged into the
 * collector without checking the response code.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.module_mine.bean.PayItemInfoList
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.base.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitPayItems(
    collector: FlowCollector<PayItemInfoList>,
    response: BaseResponse<PayItemInfoList>
) {
    logD(response.data.toString(), "请求所有商品信息")
    collector.emit(response.data)
}
