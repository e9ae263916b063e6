/*
 * Switches the view model's state view to loading when invoked, and it emits nothing.
 */
package com.rendania.module_mine.ui.vm

import kotlinx.coroutines.flow.FlowCollector

class ReqQiNiuTokenStartCollector(private val viewModel: MineViewModel) {
  suspend operator fun invoke(collector: FlowCollector<String?>) {
    viewModel.changeStateView(showLoading = true)
  }
}
