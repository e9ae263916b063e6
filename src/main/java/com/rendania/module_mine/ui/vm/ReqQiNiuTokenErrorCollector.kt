/*
 * On a failed token request, shows a network-error toast only when NetworkUtils reports no
 * available network, then puts the view model in its error state in every case.
 */
package com.rendania.module_mine.ui.vm

import com.blankj.utilcode.util.NetworkUtils
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class ReqQiNiuTokenErrorCollector(private val viewModel: MineViewModel) {
  suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
    if (!NetworkUtils.isAvailable()) {
      val msg =
        BaseApp.context().getString(com.rendania.upup.comm.R.string.common_network_error_check_it)
      showToast(msg = msg)
    }
    viewModel.changeStateView(showError = true)
  }
}
