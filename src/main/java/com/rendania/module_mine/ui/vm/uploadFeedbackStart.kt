/*
 * Start hook for feedback upload; switches the view into loading before submission.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.FeedbackResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.uploadFeedbackStart(collector: FlowCollector<FeedbackResult>) {
    changeStateView(
        showLoading = true
    )
}
