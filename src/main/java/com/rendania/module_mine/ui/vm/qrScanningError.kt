/*
 * Error hook: a ReasonException posts its reasonCode to isVerifyQrScanningSuccess, the field that
 * successful responses also fill; other throwables post nothing there. The content view returns
 * either way.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.qrScanningError(
    collector: FlowCollector<BaseResponse<Boolean>>,
    e: Throwable
) {
    if (e is ReasonException)
        isVerifyQrScanningSuccess.postValue(e.reasonCode)

    changeStateView(
        showContent = true
    )
}
