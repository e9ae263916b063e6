/*
 * Collects a BaseResponse<Boolean>: switches the view model back to content, then posts only the
 * response code, not its Boolean payload, to isVerifyQrScanningSuccess.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.comm.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class QrScanningCollector(private val viewModel: MineViewModel) :
    FlowCollector<BaseResponse<Boolean>> {
    override suspend fun emit(value: BaseResponse<Boolean>) {
        viewModel.changeStateView(
            showContent = true
        )
        viewModel.isVerifyQrScanningSuccess.postValue(value.code)
    }
}
