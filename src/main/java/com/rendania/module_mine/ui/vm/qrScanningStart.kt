/*
 * Start hook for scan verification; switches the view into loading before any response arrives.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.qrScanningStart(collector: FlowCollector<BaseResponse<Boolean>>) {
    changeStateView(
        showLoading = true
    )
}
