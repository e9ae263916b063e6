/*
 * Forwards each card-conversion result to the view model's convertCardResult LiveData, using
 * postValue so the emit may run off the main thread.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.ConvertCardResult
import kotlinx.coroutines.flow.FlowCollector

class ReqConvertCardResultCollector(private val viewModel: MineViewModel) :
  FlowCollector<ConvertCardResult> {
  override suspend fun emit(result: ConvertCardResult) {
    viewModel.changeStateView(showLoading = true)
    viewModel.convertCardResult.postValue(result)
  }
}
