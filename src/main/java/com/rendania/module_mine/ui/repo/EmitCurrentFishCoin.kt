/*
 * Passes an already fetched remain response's data straight into the collector, with no status
 * check.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.module_mine.bean.RemainBean
import com.rendania.upup.comm.base.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitCurrentFishCoin(
    collector: FlowCollector<RemainBean>,
    response: BaseResponse<RemainBean>
) {
    collector.emit(response.data)
}
