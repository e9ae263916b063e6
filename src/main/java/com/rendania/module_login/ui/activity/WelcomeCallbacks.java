/*
 * Routes an activity result and a WeChat response to static handlers on LoginActivityWelcome,
 * passing along the activity captured at construction.
 */
package com.rendania.module_login.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rendania.upup.comm.helper.WeChatHelper;

public final class WelcomeCallbacks implements ActivityResultCallback, WeChatHelper.IWechatRespListener {
    public final LoginActivityWelcome activity;
    public WelcomeCallbacks(LoginActivityWelcome activity) {
        this.activity = activity;
    }
    @Override
    public void onActivityResult(Object result) {
        // The raw Object is cast to ActivityResult, so a non-null result of any other type throws
        // ClassCastException before the handler runs.
        LoginActivityWelcome.handleActivityResult(activity, (ActivityResult)result);
    }
    @Override
    public void onWechatResp(Integer code, String message) {
        LoginActivityWelcome.handleWechatResp(activity, code, message);
    }
}
