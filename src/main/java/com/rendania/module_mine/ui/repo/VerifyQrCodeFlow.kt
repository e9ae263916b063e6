/*
 * Checks a scanned QR code login for a user: builds the verify URL from the code's token, calls
 * the API, and emits the boolean result through the response handler.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.di.DINetworkModule
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * 扫码登录验证
 */
internal class VerifyQrCodeFlow(
    private val qrCode: String,
    private val repository: MineRepository,
    private val userId: Long
) :
    suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        // Needs a slash: with none, component2 throws, and text after a second slash is dropped.
        val (_, qrUUid) = qrCode.split("/")
        val fullUrlPath =
            DINetworkModule.getBaseUrl() + repository.qrVerifyLogin + "$qrUUid"
        val response = repository.mApi.verifyQrCode(fullUrlPath, userId)
        //异常处理
        responseCodeExceptionHandler(response) {
            //这里数据返回的是布尔值
            logD(response.data.toString(), "二维码验证结果")
            collector.emit(response.data)
        }
    }

}
