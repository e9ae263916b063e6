/*
 * Declares Retrofit suspend endpoints for app configuration, card conversion, usage time, login
 * info, token refresh, update checks, a recharge switch and user competency. Callers get the
 * parsed BaseResponse envelope directly, except from refreshToken, which returns the raw Retrofit
 * Response so that the HTTP status and headers stay visible. Default arguments such as buildCode
 * and channel are evaluated again on each call.
 */
package com.rendania.upup.comm.net

import com.blankj.utilcode.util.AppUtils
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.ConfigBean
import com.rendania.upup.comm.bean.ConvertCardResult
import com.rendania.upup.comm.bean.NewVersionBean
import com.rendania.upup.comm.bean.UserLoginDTO
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths without a leading slash are resolved relative to the base URL's path. saveUserInfo's path
 * starts with a slash, so Retrofit resolves it from the host root and drops any base path.
 */
interface CommApiService {

    // 获取服务端配置
    @GET("lvtrans/user/config/getConfigs")
    suspend fun getConfig(
        @Query("version") version: String,
        @Query("buildCode") buildCode: Int = AppUtils.getAppVersionCode(),
        @Query("platform") platform: Int = 1,
        @Query("lang") lang: String
    ): BaseResponse<ConfigBean>

    /**
     * There is no Headers annotation here, so the request's content type is whatever media type
     * the caller gave the RequestBody.
     */
    @POST("lvtrans/deposit/goodsList/convertCard")
    suspend fun setConvertCard(@Body params: RequestBody): BaseResponse<ConvertCardResult>

    /**
     * Retrofit applies this Content-Type header to the body, overriding the RequestBody's own
     * media type.
     */
    @Headers("Content-Type:application/json")
    @POST("user/userCount/save")
    suspend fun saveUserUsageDuration(@Body params: RequestBody): BaseResponse<Any>

    // 保存用户信息
    @Headers("Content-Type:application/json")
    @POST("/lvtrans/user/loginInfo/save")
    suspend fun saveUserInfo(@Body params: UserLoginDTO): BaseResponse<UserLoginDTO>

    // 刷新Token
    @GET("lvtrans/user/auth/refreshToken")
    suspend fun refreshToken(
        @Header("RefreshToken") refreshToken: String,
        @Query("userId") userId: Long
    ): Response<BaseResponse<Any?>>

    // 检测更新
    @GET("lvtrans/user/notify/upgrade")
    suspend fun getNewVersion(
        @Query("version") version: String,
        @Query("platform") platform: Int = 1,
        @Query("lang") lang: String,
        @Query("channel") channel: Int = if (ChannelHelper.isGoogle()) 1 else 0
    ): BaseResponse<NewVersionBean>

    /**
     * Unlike getConfig, buildCode and platform are strings here, and buildCode has no default, so
     * callers must pass it; platform defaults to "android" rather than 1.
     */
    @GET("deposit/depositConfig/fish")
    suspend fun getFishCardRechargeSwitch(
        @Query("version") version: String,
        @Query("buildCode") buildCode: String,
        @Query("platform") platform: String = "android"
    ): BaseResponse<Boolean>

    /**
     * Data maps each string key to a list of strings.
     */
    @GET("user/userInfo/competency")
    suspend fun getUserCompetency(
        @Query("userId") userId: Long
    ): BaseResponse<Map<String, List<String>>>

}
