package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.bean.ConvertCardResult
import kotlinx.coroutines.flow.FlowCollector

class ReqConvertCardStartCollector {
  /**
   * Leaves view state unchanged; ReqConvertCardResultCollector sets loading for this flow.
   */
  suspend operator fun invoke(collector: FlowCollector<ConvertCardResult>) {
  }
}
