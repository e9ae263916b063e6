/*
 * Wraps the app's common backend calls, each in BaseRepository's request block, whose receiver is
 * given the results through emit. Two services are used: the injected mApi and mNewApi, which is
 * built on first use against the new base URL with its own HTTP client. Some methods emit the
 * body's data directly. Others pass the response to responseCodeExceptionHandler, so emission
 * happens only through its successBlock. requestGetConfig and requestGetNewVersion hand emission
 * to emitter objects, and requestConvertCard hands the whole block to ConvertCardFlow.
 */
package com.rendania.upup.comm.repo

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.mvvm.m.BaseRepository
import com.rendania.upup.comm.bean.UserLoginDTO
import com.rendania.upup.comm.di.DINetworkModule
import com.rendania.upup.comm.net.CommApiService
import com.rendania.upup.comm.net.CommNewApiService
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.net.interceptor.HandleErrorInterceptor
import com.rendania.upup.comm.net.interceptor.LogInterceptor
import com.rendania.upup.comm.net.interceptor.TokenInterceptor
import com.rendania.upup.comm.utils.AdjustHelper
import com.rendania.upup.comm.utils.DeviceIdHelper
import com.rendania.upup.comm.utils.NetApiUtil

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CommRepository @Inject constructor(internal val mApi: CommApiService) : BaseRepository() {

    // Service for the new API base URL, built on first use
    private val mNewApi by lazy { getApi() }

    /**
     * Called once, through the lazy delegate. The interceptors are added in order token, error
     * handling, logging, then Chucker, and OkHttp runs application interceptors in that order.
     * Connect and read each time out after 10 seconds.
     */
    private fun getApi(): CommNewApiService {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .addInterceptor(HandleErrorInterceptor())
            .addInterceptor(LogInterceptor())
            .addInterceptor(ChuckerInterceptor(BaseApp.context()))
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // The base URL is read only when mNewApi is first touched, so a later change to the new
        // base URL does not reach the cached service.
        val retrofit = Retrofit.Builder().baseUrl(DINetworkModule.getNewBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
        return retrofit.create(CommNewApiService::class.java)
    }

    suspend fun getCurrentStorage() = request {
        emit(mNewApi.getCurrentStorage().data)
    }

    suspend fun getFishCardRechargeSwitch(
        version: String,
        buildCode: String,
    ) = request {
        // Unlike the other methods, a null data field emits nothing, so collectors may finish
        // without a value.
        mApi.getFishCardRechargeSwitch(version,buildCode).data?.also {
            emit(it)
        }
    }

    suspend fun getP1VipStatus() = request {
        emit(mNewApi.getP1Status().data)
    }

    suspend fun getUserCompetency(userId: Long) = request {
        emit(mApi.getUserCompetency(userId).data)
    }

    suspend fun getUserImprovementStatus() = request {
        val response = mNewApi.getUserImprovementStatus()
        // Emission is left to responseCodeExceptionHandler. response.data reaches the flow only
        // through successBlock.
        responseCodeExceptionHandler(
            response = response,
            successBlock = { emit(response.data) }
        )
    }

    suspend fun newUserGetDurationFree() = request {
        val response = mNewApi.getDurationFree()
        responseCodeExceptionHandler(
            response = response,
            successBlock = { emit(response.data) }
        )
    }

    /**
     * The stored refresh token is read at call time, and the whole response is emitted rather than
     * its data field.
     */
    suspend fun refreshToken(userId: Long) = request {
        val refreshToken = TokenManager.refreshToken
        emit(mApi.refreshToken(refreshToken, userId))
    }

    suspend fun reportRegisterInfo(adId: String) = request {
        // Device identifiers from AdjustHelper and DeviceIdHelper are sent in one JSON body
        // together with the caller's adId under "ad_id".
        val response = mNewApi.reportAdjustParams(NetApiUtil.createJsonRequestBody(
            "gps_adid" to AdjustHelper.getGoogleAdId(BaseApp.context()),
            "android_id" to DeviceIdHelper.getAndroidId(),
            "imei" to DeviceIdHelper.getImei(BaseApp.context()),
            "meid" to DeviceIdHelper.getMeid(BaseApp.context()),
            "ad_id" to adId
        ))
        responseCodeExceptionHandler(
            response = response,
            successBlock = { emit(response.data) }
        )
    }

    suspend fun requestAllDurationInfoBean() = request {
        val response = mNewApi.getAllDurationInfo()
        responseCodeExceptionHandler(
            response = response,
            successBlock = { emit(response.data) }
        )
    }

    suspend fun requestConvertCard(
        userId: String,
        cardId: String,
    ) = request {
        // The block's receiver is passed in, so ConvertCardFlow decides what and when to emit.
        ConvertCardFlow(userId, cardId, this@CommRepository).invoke(this)
    }

    suspend fun requestGetConfig(
        version: String,
    ) = request {
        // Only the language part of the default locale is sent, for example "en" for an English
        // (US) locale.
        val response = mApi.getConfig(version, lang = Locale.getDefault().language)
        responseCodeExceptionHandler(
            response = response,
            successBlock = GetConfigEmitter(response, this)
        )
    }

    suspend fun requestGetNewVersion(
        version: String,
    ) = request {
        val response = mApi.getNewVersion(
            version,
            lang = Locale.getDefault().language,
        )
        responseCodeExceptionHandler(
            response = response,
            successBlock = GetNewVersionEmitter(response, this)
        )
    }

    suspend fun requestUserBenefitStatus() = request {
        val response = mNewApi.getBenefitStatus()
        responseCodeExceptionHandler(
            response = response,
            successBlock = { emit(response.data) }
        )
    }

    suspend fun saveUserLoginInfo(userLoginDTO: UserLoginDTO) = request {
        // The data field is emitted whether or not it is null, with no response code check.
        emit(
            mApi.saveUserInfo(userLoginDTO).data
        )
    }

    suspend fun saveUserUsageDuration(
        userId: Long,
        sType: String,
        startTime: Long,
        endTime: Long,
        differTime: Long
    ) = request {
        // The whole response object is emitted, not its data, and the five arguments go into the
        // JSON body under the same key names.
        emit(
            mApi.saveUserUsageDuration(
                NetApiUtil.createJsonRequestBody(
                    "userId" to userId,
                    "sType" to sType,
                    "startTime" to startTime,
                    "endTime" to endTime,
                    "differTime" to differTime
                )
            )
        )
    }

    suspend fun updateUserImprovement(join: Boolean) = request {
        // The join flag is sent under the key "enable".
        val response = mNewApi.updateUserImprovementStatus(NetApiUtil.createJsonRequestBody(
            "enable" to join
        ))
        responseCodeExceptionHandler(
            response = response,
            successBlock = { emit(response.data) }
        )
    }

}
