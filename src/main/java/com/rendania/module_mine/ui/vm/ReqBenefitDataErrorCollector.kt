/*
 * Logs a failed benefit request, then posts an error state to benefitLiveData. A throwable with a
 * null message posts an empty message.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.BenefitData
import kotlinx.coroutines.flow.FlowCollector

class ReqBenefitDataErrorCollector(private val viewModel: MineViewModel) {
  suspend operator fun invoke(collector: FlowCollector<BenefitData?>, e: Throwable) {
    logE("reqBenefitData error = $e")
    viewModel.benefitLiveData.postValue(StateData.error(msg = e.message ?: ""))
  }
}
