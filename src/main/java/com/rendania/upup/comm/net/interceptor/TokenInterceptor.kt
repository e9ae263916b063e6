package com.rendania.upup.comm.net.interceptor

import com.rendania.upup.comm.net.helper.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token as the Authorization header (the header the login answers
 * carry it in); a request goes without it while no user is signed in.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenManager.accessToken
        val request = chain.request()
        if (token.isEmpty() || request.header(AUTHORIZATION) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, token).build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
