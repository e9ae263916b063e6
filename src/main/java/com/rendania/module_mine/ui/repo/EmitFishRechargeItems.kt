/*
 * Logs the string form of the recharge response payload, then emits that payload unchanged into
 * the collector; no response-code check happens here.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.module_mine.bean.FishInfoBean
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.base.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitFishRechargeItems(
    collector: FlowCollector<FishInfoBean>,
    response: BaseResponse<FishInfoBean>
) {
    logD(response.data.toString(), "请求所有Fish充值信息")
    collector.emit(response.data)
}
