/*
 * Wraps calls on MineApiService so that each public suspend method returns the base class's
 * request builder, with a block that emits one result. Most blocks call mApi and pass their emit
 * to responseCodeExceptionHandler as the callback. The Google and WeChat receipt, wallet and
 * WeChat order blocks instead emit the response's data directly. Request bodies are JSON objects
 * built by NetApiUtil from name/value pairs. Several blocks hand the emitting scope and this
 * repository to helper functions, which then emit the result themselves.
 */
package com.rendania.module_mine.ui.repo

import com.rendania.module_mine.bean.DurationDetailsBean
import com.rendania.module_mine.bean.FishInfoBean
import com.rendania.module_mine.bean.PayItemInfoList
import com.rendania.module_mine.bean.PayResultBean
import com.rendania.module_mine.bean.RemainBean
import com.rendania.module_mine.bean.wechat.WechatPreOrder
import com.rendania.module_mine.bean.wechat.WechatReceiptResult
import com.rendania.module_mine.net.MineApiService
import com.rendania.module_mine.ui.bean.ConvertCardResult
import com.rendania.module_mine.ui.bean.FeedbackResult
import com.rendania.module_mine.ui.bean.GoogleReceiptResult
import com.rendania.module_mine.ui.bean.WalletInfo
import com.rendania.upup.base.mvvm.m.BaseRepository
import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.NetApiUtil

import javax.inject.Inject

class MineRepository @Inject constructor() : BaseRepository(){
    /**
     * Filled by field injection after construction. As a lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: MineApiService

    val qrVerifyLogin = "/lvtrans/user/auth/verify/"

    suspend fun getUserInfo() = request<UserBean> {
        // The stored login user's id is sent as a string path argument. The response goes through
        // the handler before its data is emitted.
        val response = mApi.getUserInfoById(LoginServiceImplWrap.getUserInfo()?.id.toString())
        responseCodeExceptionHandler(response) { emit(response.data) }
    }

    suspend fun requestVerifyQrCode(userId:Long,qrCode: String) = request<Boolean> {
        // VerifyQrCodeFlow gets this emitting scope, so it emits the Boolean itself.
        // this@MineRepository gives it the repository rather than the builder's receiver.
        VerifyQrCodeFlow(qrCode, this@MineRepository, userId).invoke(this)
    }

    suspend fun requestPayForDuration(goodsId: Long, quantity: Int = 1) = request<PayResultBean> {
        // quantity defaults to 1, so callers that omit it pay for a single unit of goodsId.
        PayForDurationFlow(goodsId, quantity, this@MineRepository).invoke(this)
    }

    /**
     * pageSize defaults to 10. emitDurationDetails receives the scope and the repository and does
     * its own emitting.
     */
    suspend fun requestDurationDetails(pageNum: Int, pageSize: Int = 10) = request<DurationDetailsBean> {
        emitDurationDetails(this, pageNum, pageSize, this@MineRepository)
    }

    suspend fun requestConvertCard(userId: String, cardId: String) = request<ConvertCardResult> {
        emitConvertCard(this, userId, cardId, this@MineRepository)
    }

    suspend fun requestGetScanning(userId: Long,url:String) = request<BaseResponse<Boolean>> {
        val response = mApi.verifyQrScanning(url, userId)
        // Unlike most methods here, this emits the whole BaseResponse rather than only its data.
        responseCodeExceptionHandler(response) { emit(response) }
    }

    suspend fun requestUserLogout() = request<Boolean> {
        // The JSON body carries a single id field, taken from the stored login user.
        val body = NetApiUtil.createJsonRequestBody("id" to LoginServiceImplWrap.getUserInfo()?.id)
        val response = mApi.logout(body)
        // A UserLogoutEmitter built from this scope and the response is passed as the handler's
        // callback in place of a lambda.
        responseCodeExceptionHandler(response, UserLogoutEmitter(this, response))
    }

    suspend fun requestGetAllPayItems() = request<PayItemInfoList> {
        val response = mApi.getAllPayItem()
        // emitPayItems gets the scope and the full response rather than only its data.
        responseCodeExceptionHandler(response) { emitPayItems(this, response) }
    }

    suspend fun requestUploadFeedback(userId: Long, userEmail: String, topic: String, content: String, appendixUrl: String) = request<FeedbackResult> {
        // The JSON keys here fix the field names the server receives. appendixUrl is sent exactly
        // as given.
        val body = NetApiUtil.createJsonRequestBody(
            "userId" to userId,
            "userEmail" to userEmail,
            "topic" to topic,
            "content" to content,
            "appendixUrl" to appendixUrl
        )
        val response = mApi.uploadFeedback(body)
        responseCodeExceptionHandler(response) { emit(response.data) }
    }

    suspend fun requestReceiptByGoogle(userId: Long, goodsId: Long, receipt: String, quantity: Int = 1, amountWithCurrency: String) = request<GoogleReceiptResult> {
        val body = NetApiUtil.createJsonRequestBody(
            "userId" to userId,
            "goodsId" to goodsId,
            "receipt" to receipt,
            "quantity" to quantity,
            "amountWithCurrency" to amountWithCurrency
        )
        // The data field is emitted straight from the response, without passing through
        // responseCodeExceptionHandler.
        emit(mApi.receiptByGoogle(body).data)
    }

    suspend fun requestReceiptByWechat(userId: Long, goodsId: Long, receipt: String, quantity: Int = 1, amountWithCurrency: String) = request<WechatReceiptResult> {
        val body = NetApiUtil.createJsonRequestBody(
            "userId" to userId,
            "goodsId" to goodsId,
            "receipt" to receipt,
            "quantity" to quantity,
            "amountWithCurrency" to amountWithCurrency
        )
        emit(mApi.receiptByWechat(body).data)
    }

    suspend fun requestOssToken(userId: Long) = request<String> {
        val response = mApi.getOssToken(userId)
        responseCodeExceptionHandler(response) { emit(response.data) }
    }

    suspend fun requestGetWalletInfo(userId: String) = request<WalletInfo> {
        // userId is passed as a String here, while most other methods take a Long.
        emit(mApi.getWalletInfo(userId).data)
    }

    suspend fun requestGetUserDuration() = request<Float> {
        val response = mApi.getUserDuration()
        responseCodeExceptionHandler(response) { emit(response.data) }
    }

    suspend fun requestOrderByWechat(userId: Long, goodsId: Long, quantity: Int = 1) = request<WechatPreOrder> {
        // The pre-order body has no receipt field, only userId, goodsId and quantity, which
        // defaults to 1.
        val body = NetApiUtil.createJsonRequestBody(
            "userId" to userId,
            "goodsId" to goodsId,
            "quantity" to quantity
        )
        emit(mApi.orderByWechat(body).data)
    }

    suspend fun requestCurrentFishCoin() = request<RemainBean> {
        val response = mApi.getCurrentFishCoin()
        responseCodeExceptionHandler(response) { emit(response.data) }
    }

    suspend fun requestGetAllFishRechargeItems() = request<FishInfoBean> {
        val response = mApi.getFishRechargeItem()
        // emitFishRechargeItems is handed the scope and the full response, and emits the
        // FishInfoBean itself.
        responseCodeExceptionHandler(response) { emitFishRechargeItems(this, response) }
    }

}
