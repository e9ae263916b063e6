package com.rendania.upup.comm.net.interceptor

import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showDebugToast
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports HTTP failures (a status outside 2xx) in the log and, in debug builds, as a toast; the
 * response goes on unchanged, so Retrofit still raises its HttpException.
 */
class HandleErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val text = "HTTP ${response.code} ${chain.request().url.encodedPath}"
            logE(text, TAG)
            showDebugToast(text)
        }
        return response
    }

    private companion object {
        const val TAG = "HandleErrorInterceptor"
    }
}
