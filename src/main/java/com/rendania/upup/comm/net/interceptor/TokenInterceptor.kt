package com.rendania.upup.comm.net.interceptor

import com.google.gson.Gson
import com.rendania.upup.base.utils.EventBusKey
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.di.DINetworkModule
import com.rendania.upup.comm.net.CommApiService
import com.rendania.upup.comm.net.helper.ReasonCodeEnum
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Sends the stored access token as the Authorization header (the header the login answers
 * carry it in); a request goes without it while no user is signed in. An answer that the token
 * expired (TokenExpired) renews both tokens through CommRepository.refreshToken and sends the
 * request again with the new one; a refused renewal or a LoginExpired answer posts
 * EventBusKey.LOGIN_EXPIRED, once per access token.
 */
class TokenInterceptor : Interceptor {

    // The renewal's own service, whose client sends no access token
    private val comm by lazy {
        CommRepository(DINetworkModule().provideLocalRetrofit(OkHttpClient()).create(CommApiService::class.java))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenManager.accessToken
        val request = chain.request()
        if (token.isEmpty() || request.header(AUTHORIZATION) != null) return chain.proceed(request)
        val response = chain.proceed(request.newBuilder().header(AUTHORIZATION, token).build())
        when (reasonCode(response)) {
            ReasonCodeEnum.LoginExpired.reasonCode -> loginExpired(token)
            ReasonCodeEnum.TokenExpired.reasonCode -> renew(token)?.let {
                response.close()
                return chain.proceed(request.newBuilder().header(AUTHORIZATION, it).build())
            }
        }
        return response
    }

    private fun reasonCode(response: Response): Int? = runCatching {
        Gson().fromJson(response.peekBody(PEEK_BYTES).string(), BaseResponse::class.java).reasonCode
    }.getOrNull()

    /**
     * The access token to send instead of [sent], null when none could be had. One renewal at a
     * time, and none when another request has already renewed [sent].
     */
    private fun renew(sent: String): String? = synchronized(Companion) {
        if (TokenManager.accessToken != sent) return@synchronized TokenManager.accessToken.ifEmpty { null }
        val userId = LoginServiceImplWrap.getUserInfo()?.id ?: -1L
        val answer = runCatching { runBlocking { comm.refreshToken(userId).first() } }.getOrNull()
        if (answer?.body()?.success != true) {
            if (answer?.body() != null) loginExpired(sent)
            return@synchronized null
        }
        TokenManager.accessToken = answer.headers()[AUTHORIZATION].orEmpty()
        TokenManager.refreshToken = answer.headers()["RefreshToken"].orEmpty()
        TokenManager.accessToken
    }

    companion object {
        const val AUTHORIZATION = "Authorization"

        // Enough for an answer that carries a reason code; a longer body is not read for it
        private const val PEEK_BYTES = 8192L

        // The access token whose login expiry was posted, so a burst of answers posts it once
        private var expiredToken = ""

        private fun loginExpired(token: String) = synchronized(this) {
            if (token != expiredToken) EventBusUtils.postEvent(EventBusKey.LOGIN_EXPIRED)
            expiredToken = token
        }
    }
}
