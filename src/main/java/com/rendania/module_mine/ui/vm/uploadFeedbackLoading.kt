/*
 * Loading hook for feedback upload; it requests the content view, not loading.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.FeedbackResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.uploadFeedbackLoading(collector: FlowCollector<FeedbackResult>) {
    changeStateView(
        showContent = true
    )
}
