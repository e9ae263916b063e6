/*
 * Builds the app-wide HTTP stack for Hilt. One OkHttpClient carries token, error-handling, logging
 * and Chucker interceptors and 10-second connect and read timeouts. It feeds one Retrofit that
 * takes its base address from getBaseUrl and parses bodies with Gson. Both address helpers let a
 * stored preference override a default and log the result.
 */
package com.rendania.upup.comm.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.EnvUtil
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.constant.NetUrl
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.net.interceptor.HandleErrorInterceptor
import com.rendania.upup.comm.net.interceptor.LogInterceptor
import com.rendania.upup.comm.net.interceptor.TokenInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class DINetworkModule {

    @Singleton
    @Provides
    fun provideLocalOkHttpClient(): OkHttpClient {
        // Application interceptors run in the order added: TokenInterceptor sees each request
        // first and ChuckerInterceptor last, while responses pass back through them in reverse.
        return OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .addInterceptor(HandleErrorInterceptor())
            .addInterceptor(LogInterceptor())
            .addInterceptor(ChuckerInterceptor(BaseApp.context()))
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    @Singleton
    @Provides
    fun provideLocalRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    companion object {
        fun getBaseUrl(): String {
            val currentBaseUrl = SpUtils.getString(SpKey.BASE_URL, "")

            var baseUrl = currentBaseUrl

            // Example: with nothing stored, the result is RELEASE_URL.
            if (currentBaseUrl.isEmpty()) {
                baseUrl = NetUrl.RELEASE_URL
            }

            "当前环境的地址是：$baseUrl".logD()
            return baseUrl
        }

        fun getNewBaseUrl(): String {
            val env = EnvUtil.getEnv()
            // Example: env "simulation" with no stored BASE_NEW_URL yields UAT_NEW_URL, and any
            // unmatched value, empty included, falls to the release address.
            var baseUrl = when (env) {
                "dev", "test" -> NetUrl.TEST_NEW_URL
                "simulation" -> NetUrl.UAT_NEW_URL
                else -> NetUrl.RELEASE_NEW_URL // 正式环境
            }
            // A stored address (SpKey.BASE_NEW_URL) replaces the one of the environment, as
            // SpKey.BASE_URL does for getBaseUrl().
            SpUtils.getString(SpKey.BASE_NEW_URL, "").takeIf { it.isNotEmpty() }?.let { baseUrl = it }

            "当前环境的地址是new：${baseUrl}，currentEnv = ${env}".logD()
            return baseUrl
        }
    }

}
