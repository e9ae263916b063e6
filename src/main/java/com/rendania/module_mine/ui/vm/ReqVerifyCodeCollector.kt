/*
 * Each verify-code emission puts the view model in its loading state and posts true, whatever
 * value arrived.
 */
package com.rendania.module_mine.ui.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ReqVerifyCodeCollector(private val viewModel: MineViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
       viewModel.changeStateView(showLoading = true)
        viewModel.isVerifyQrCodeSuccess.postValue(true)
    }
}
