/*
 * Takes a possibly null Throwable and switches the view to content in either case.
 */
package com.rendania.module_mine.ui.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ReqVerifyCodeLoadingHandler(private val viewModel: MineViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        viewModel.changeStateView(showContent = true)
    }
}
