/*
 * Handles a failed card conversion by first putting the view model in its error state. Only for a
 * ReasonException does it also write a reason-specific tip into the given dialog through
 * DialogUtil, so any other throwable changes just the state view.
 */
package com.rendania.module_mine.ui.vm

import android.app.Dialog
import com.rendania.module_mine.ui.bean.ConvertCardResult
import com.rendania.module_mine.ui.util.DialogUtil
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.bean.RedeemErrorStatus
import com.rendania.upup.comm.net.helper.ReasonException
import kotlinx.coroutines.flow.FlowCollector

class ReqConvertCardErrorCollector(private val viewModel: MineViewModel, private val dialog: Dialog) {

  suspend operator fun invoke(collector: FlowCollector<ConvertCardResult>, e: Throwable) {
    viewModel.changeStateView(showError = true)
    if (e is ReasonException) {
      // The reason code picks the message: a used card and an inactive VIP code each get their own
      // string, while NoDataByCard and every unlisted code share the default redemption tip.
      val tip = when (e.reasonCode) {
        RedeemErrorStatus.CardIsUsed.code ->
          BaseApp.context().getString(com.example.module_international.R.string.dialog_redemption_time_tip_is_use)

        RedeemErrorStatus.P1VipInActive.code ->
          BaseApp.context().getString(com.rendania.upup.comm.R.string.already_redeem)

        RedeemErrorStatus.NoDataByCard.code ->
          BaseApp.context().getString(com.example.module_international.R.string.dialog_redemption_time_tip)

        else ->
          BaseApp.context().getString(com.example.module_international.R.string.dialog_redemption_time_tip)
      }

      DialogUtil.modifyRedemptionTimeDialogError(dialog, tip)
    }
  }
}
