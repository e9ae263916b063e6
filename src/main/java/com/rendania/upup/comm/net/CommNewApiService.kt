/*
 * Declares Retrofit suspend endpoints under the livetranslator path for storage, upgrade, benefit,
 * improvement-program and duration-card data. Every method sends the X-Platform header with the
 * value livetranslator, and each returns the BaseResponse envelope. Only the two methods that take
 * a RequestBody send a body, so getDurationFree posts with none.
 */
package com.rendania.upup.comm.net

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.BenefitData
import com.rendania.upup.comm.bean.DurationInfoBean
import com.rendania.upup.comm.bean.P1VipData
import com.rendania.upup.comm.bean.StorageData
import com.rendania.upup.comm.bean.UserImprovementData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * getBenefitStatus and both experienceProgram methods use leading-slash paths, which Retrofit
 * resolves from the host root. The experienceProgram read and update share one path and differ
 * only by GET versus POST.
 */
interface CommNewApiService {

    // 获取当前存储情况
    @Headers("X-Platform:livetranslator")
    @GET("livetranslator/app/document/si/recording/storage")
    suspend fun getCurrentStorage(): BaseResponse<StorageData>

    // 获取P1升级状态
    @Headers("X-Platform:livetranslator")
    @GET("livetranslator/app/duration/batch/user_card/convert_vip/p1")
    suspend fun getP1Status(): BaseResponse<P1VipData>

    // 获取 Benefits 状态
    @Headers("X-Platform:livetranslator")
    @GET("/livetranslator/app/benefit/user_plan/current")
    suspend fun getBenefitStatus(): BaseResponse<BenefitData>

    // 获取用户改进状态
    @Headers("X-Platform:livetranslator")
    @GET("/livetranslator/app/user/config/experienceProgram")
    suspend fun getUserImprovementStatus(): BaseResponse<UserImprovementData>

    // 更新用户改进状态
    @Headers("X-Platform:livetranslator")
    @POST("/livetranslator/app/user/config/experienceProgram")
    suspend fun updateUserImprovementStatus(@Body params: RequestBody): BaseResponse<Any?>

    // 领取免费时长
    @Headers("X-Platform:livetranslator")
    @POST("livetranslator/app/goods/duration/free")
    suspend fun getDurationFree(): BaseResponse<Any?>

    // 获取用户时长卡信息
    @Headers("X-Platform:livetranslator")
    @GET("livetranslator/app/user/duration/card")
    suspend fun getAllDurationInfo(): BaseResponse<DurationInfoBean>

    /**
     * Sends the caller's RequestBody unchanged with its own media type, since no Content-Type
     * header is set.
     */
    @Headers("X-Platform:livetranslator")
    @POST("livetranslator/asa/adjust/register")
    suspend fun reportAdjustParams(@Body params: RequestBody): BaseResponse<Any?>
}
