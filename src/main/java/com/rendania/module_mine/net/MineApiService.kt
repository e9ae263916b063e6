/*
 * Declares the mine module's HTTP calls as a Retrofit interface. The calls cover wallet and
 * fish-coin balance, duration totals and records, goods lists, fish, WeChat and Google payment
 * orders and receipts, feedback, card conversion, account logoff, QR checks and user lookup.
 * Retrofit turns each method into a request. GET calls send their arguments as query parameters,
 * and POST calls send a RequestBody the caller builds.
 */
package com.rendania.module_mine.net

import com.rendania.module_mine.bean.DurationDetailsBean
import com.rendania.module_mine.bean.FishInfoBean
import com.rendania.module_mine.bean.PayItemInfoList
import com.rendania.module_mine.bean.PayResultBean
import com.rendania.module_mine.bean.RemainBean
import com.rendania.module_mine.bean.wechat.WechatPreOrder
import com.rendania.module_mine.bean.wechat.WechatReceiptResult
import com.rendania.module_mine.ui.bean.ConvertCardResult
import com.rendania.module_mine.ui.bean.FeedbackResult
import com.rendania.module_mine.ui.bean.GoogleReceiptResult
import com.rendania.module_mine.ui.bean.WalletInfo
import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit endpoints for the mine module. Each call suspends and returns a BaseResponse.
 */
interface MineApiService {

    /**
     * The userId default is evaluated on every call that omits it: it is the logged-in user's id,
     * or -1 when getUserInfo yields no id.
     */
    @GET("lvtrans/deposit/walletInfo/getByUserId")
    suspend fun getCurrentFishCoin(@Query("userId") userId: Long = LoginServiceImplWrap.getUserInfo()?.id  ?:-1 ): BaseResponse<RemainBean>

    /**
     * Takes the user id as a String, unlike the Long ids the other balance calls use.
     */
    @GET("deposit/walletInfo/getByUserId")
    suspend fun getWalletInfo(@Query("userId") userId: String): BaseResponse<WalletInfo>

    @GET("lvtrans/duration/durationInfo/getAggregateByUserId")
    suspend fun getUserDuration(@Query("userId") userId: Long = LoginServiceImplWrap.getUserInfo()?.id  ?:-1): BaseResponse<Float>

    @GET("lvtrans/deposit/fishGoodsList/listAllGoods")
    suspend fun getFishRechargeItem(@Query("channel") channel:Int=1): BaseResponse<FishInfoBean>

    /**
     * Both defaults apply independently, so a caller can pass only channel by name and still get
     * the logged-in user's id.
     */
    @GET("lvtrans/deposit/durationGoodsList/getAllGoods")
    suspend fun getAllPayItem(@Query("userId") userId: Long = LoginServiceImplWrap.getUserInfo()?.id  ?:-1,
                              @Query("channel") channel:Int=1): BaseResponse<PayItemInfoList>

    /**
     * The Headers annotation marks this body as JSON, and the caller must supply the already
     * encoded parameters.
     */
    @Headers("Content-Type:application/json")
    @POST("lvtrans/deposit/durationGoodsOrderList/orderByFish")
    suspend fun payForDurationByFish(@Body params: RequestBody,): BaseResponse<PayResultBean>

    @Headers("Content-Type:application/json")
    @POST("lvtrans/duration/durationRecord/pageByUserId")
    suspend fun getDurationDetails(@Body params: RequestBody): BaseResponse<DurationDetailsBean>

    @GET("lvtrans/user/auth/getOssToken")
    suspend fun getOssToken(@Query("userId")userId:Long): BaseResponse<String>

    /**
     * No Content-Type header is declared here, so the type sent is whatever media type the caller
     * attached to the RequestBody.
     */
    @POST("lvtrans/user/feedback/save")
    suspend fun uploadFeedback(
        @Body params: RequestBody,
    ): BaseResponse<FeedbackResult>

    @POST("lvtrans/deposit/goodsList/convertCard")
    suspend fun setConvertCard(
        @Body params: RequestBody,
    ): BaseResponse<ConvertCardResult>

    @POST("lvtrans/deposit/fishOrderList/orderByWechat")
    suspend fun orderByWechat(@Body params: RequestBody): BaseResponse<WechatPreOrder>

    @POST("lvtrans/deposit/fishOrderList/receiptByWechat")
    suspend fun receiptByWechat(@Body params: RequestBody): BaseResponse<WechatReceiptResult>

    @POST("lvtrans/deposit/fishOrderList/receiptByGoogle")
    suspend fun receiptByGoogle(@Body params: RequestBody): BaseResponse<GoogleReceiptResult>

    @Headers("Content-Type:application/json")
    @POST("lvtrans/user/auth/logoff")
    suspend fun logout(
        @Body params: RequestBody,
    ): BaseResponse<Boolean>

    /**
     * The caller supplies the whole endpoint through Url, which Retrofit resolves against the base
     * URL, and userId is appended as a query parameter.
     */
    @GET
    suspend fun verifyQrCode(
        @Url url: String,
        @Query("userId") userId: Long
    ): BaseResponse<Boolean>

    @GET
    suspend fun verifyQrScanning(
        @Url url: String,
        @Query("userId") userId: Long
    ): BaseResponse<Boolean>


    @GET("lvtrans/user/userInfo/getByUserId")
    suspend fun getUserInfoById(@Query("userId") userId: String): BaseResponse<UserBean>


}
