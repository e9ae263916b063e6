package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.ConvertCardResult
import kotlinx.coroutines.flow.FlowCollector

class ReqConvertCardResultCollector(private val viewModel: MineViewModel) :
  FlowCollector<ConvertCardResult> {
  override suspend fun emit(result: ConvertCardResult) {
    // Each result ends the loading state and is then posted.
    viewModel.changeStateView(showContent = true)
    viewModel.convertCardResult.postValue(result)
  }
}
