/*
 * Ignores the given collector and only switches the view model to its loading state.
 */
package com.rendania.module_mine.ui.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ReqVerifyCodeStartHandler (private val viewModel: MineViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.changeStateView(showLoading = true)
    }
}
