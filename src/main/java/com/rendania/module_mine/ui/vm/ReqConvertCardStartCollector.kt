package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.ConvertCardResult
import kotlinx.coroutines.flow.FlowCollector

class ReqConvertCardStartCollector(private val viewModel: MineViewModel) {
  /**
   * Shows the loading state before the request; it emits nothing to collector.
   */
  suspend operator fun invoke(collector: FlowCollector<ConvertCardResult>) {
    viewModel.changeStateView(showLoading = true)
  }
}
