/*
 * For each FeedbackResult, the view model is first switched to content and the result is then
 * posted to feedbackResult for its observers.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.FeedbackResult
import kotlinx.coroutines.flow.FlowCollector

internal class UploadFeedbackCollector(private val viewModel: MineViewModel) :
    FlowCollector<FeedbackResult> {
    override suspend fun emit(value: FeedbackResult) {
        viewModel.changeStateView(
            showContent = true
        )
        viewModel.feedbackResult.postValue(value)
    }
}
