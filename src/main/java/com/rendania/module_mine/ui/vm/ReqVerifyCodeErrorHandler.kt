/*
 * On a verify-code failure, posts false to isVerifyQrCodeSuccess, then switches the view model
 * into its error state.
 */
package com.rendania.module_mine.ui.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ReqVerifyCodeErrorHandler (private val viewModel: MineViewModel){
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        viewModel.isVerifyQrCodeSuccess.postValue(false)
        viewModel.changeStateView(showError = true)
    }
}
