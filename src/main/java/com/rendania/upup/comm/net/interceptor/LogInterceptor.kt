/*
 * Logs one line per call, after the response arrives.
 */
package com.rendania.upup.comm.net.interceptor

import com.rendania.upup.base.utils.logD
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each call: method, URL, status and time taken. */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The time covers the rest of the chain up to the response headers; it does not include
        // reading the body.
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // The log line is written only when proceed returns, so a call that throws is not logged
        // here.
        logD("${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start} ms)", TAG)
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
