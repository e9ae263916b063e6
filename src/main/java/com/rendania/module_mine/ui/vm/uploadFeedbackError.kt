/*
 * Error hook for feedback upload: sets the error view, logs the throwable, shows a too-frequent
 * toast only when a ReasonException carries the FeedbackLimit code, then switches to content.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.FeedbackResult
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.R
import com.rendania.upup.comm.net.helper.ReasonCodeEnum
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.uploadFeedbackError(
    collector: FlowCollector<FeedbackResult>,
    e: Throwable
) {
    changeStateView(
        showError = true
    )
    logE("提交反馈异常 $e")
    if (e is ReasonException) {
        // Other reason codes and non-ReasonException errors are only logged, with no toast.
        if (e.reasonCode == ReasonCodeEnum.FeedbackLimit.reasonCode) {
            showToast(
                BaseApp.context().getString(R.string.mine_submit_too_frequently)
            )
        }
    }
    changeStateView(
        showContent = true
    )
}
