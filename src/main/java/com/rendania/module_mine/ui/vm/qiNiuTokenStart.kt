/*
 * Start hook for the token request; switches the view into loading.
 */
package com.rendania.module_mine.ui.vm

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MineViewModel.qiNiuTokenStart(collector: FlowCollector<String>) {
    changeStateView(
        showLoading = true
    )
}
