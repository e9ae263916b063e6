/*
 * Builds the Google sign-in Intent and turns its result into an ID token. doLoginByGoogle records
 * an analytics click event, configures sign-in to request an ID token and email, and returns the
 * client's sign-in Intent for the caller to launch. The caller then passes the returned Intent to
 * handleGoogleSignInResult, which hands the ID token to endAction. A null result, an ApiException
 * or a missing token ends quietly, and in those cases endAction is not called.
 */
package com.rendania.module_login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.utils.SensorsUtil
import kotlin.collections.hashMapOf

object GoogleLoginManager {

    //处理Google登录
    fun doLoginByGoogle(context: Activity): Intent {

        // The click is tracked each time an Intent is built, before it is known whether sign-in
        // succeeds.
        SensorsUtil.trackEvent(
            "RegisterLoginClick", hashMapOf(
                "register_method" to "谷歌",
                "is_quick_login" to true,
            )
        )
        logD("Google登录")
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        // A new client is built on every call, and nothing is kept between the two methods.
        val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
        return mGoogleSignInClient.signInIntent

    }

    //处理Google登录回调
    fun handleGoogleSignInResult(data: Intent?, endAction: (token: String) -> Unit) {

        if (data == null) return

        try {
            //返回成功
            val signInResult = GoogleSignIn.getSignedInAccountFromIntent(data)
            // The typed getResult throws ApiException when sign-in failed, so control jumps to the
            // catch below.
            val account = signInResult.getResult(ApiException::class.java)
            logE(signInResult.getResult().email.toString(),"谷歌账户")
            // requestIdToken above is what makes an ID token available here. Without a token the
            // callback is skipped.
            account?.idToken?.let { endAction.invoke(it) }

        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            logE("signInResult:failed code=" + e.statusCode,"错误")
        }
    }
}
