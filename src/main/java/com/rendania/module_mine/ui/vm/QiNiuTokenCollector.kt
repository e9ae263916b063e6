/*
 * Forwards each emitted token string to the view model by posting it to qiNiuToken.
 */
package com.rendania.module_mine.ui.vm

import kotlinx.coroutines.flow.FlowCollector

internal class QiNiuTokenCollector(private val viewModel: MineViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.qiNiuToken.postValue(value)
    }
}
