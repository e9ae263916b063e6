/*
 * Caches each benefit response per user in shared preferences and posts it to the view model's
 * benefitLiveData as a success. A null response caches a placeholder record of blanks and -1
 * values, and nothing is posted.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.BenefitData
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ReqBenefitDataCollector(
  private val scope: CoroutineScope,
  private val viewModel: MineViewModel
) : FlowCollector<BenefitData?> {

  override suspend fun emit(data: BenefitData?) {
    data?.let {
      var dealEmptyBenefitData = data
      // A record missing either time is cached with its type and package name blanked. The
      // LiveData below still receives the unmodified data.
      if (data.benefitStartTime == null || data.benefitExpireTime == null) {
        dealEmptyBenefitData = data.copy(benefitType = "", appPackageName = "")
      }
      logD("reqBenefitData data = $data， dealEmptyBenefitData = $dealEmptyBenefitData")
      // The key embeds the user id, so with no logged-in user the template yields
      // "sp_benefit_data_null".
      SpUtils.putParcelable("sp_benefit_data_${LoginServiceImplWrap.getUserInfo()?.id}", dealEmptyBenefitData)
      viewModel.benefitLiveData.postValue(StateData.success(data))
    } ?: kotlin.run {
      SpUtils.putParcelable(
        "sp_benefit_data_${LoginServiceImplWrap.getUserInfo()?.id}",
        BenefitData(
          benefitType = "",
          benefitStartTime = -1,
          benefitExpireTime = -1,
          appPackageName = "",
          overrideCount = -1
        )
      )
    }
  }
}
