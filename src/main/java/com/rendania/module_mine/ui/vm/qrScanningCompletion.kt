/*
 * Completion hook that takes a nullable e and restores the content view whether or not e is null.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.qrScanningCompletion(
    collector: FlowCollector<BaseResponse<Boolean>>,
    e: Throwable?
) {
    changeStateView(
        showContent = true
    )
}
