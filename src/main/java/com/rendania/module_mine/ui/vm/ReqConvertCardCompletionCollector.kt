/*
 * Switches the view model's state view back to content when invoked after the card-conversion
 * request.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.ConvertCardResult
import kotlinx.coroutines.flow.FlowCollector

class ReqConvertCardCompletionCollector(private val viewModel: MineViewModel) {
  suspend operator fun invoke(collector: FlowCollector<ConvertCardResult>) {
    viewModel.changeStateView(showContent = true)
  }
}
