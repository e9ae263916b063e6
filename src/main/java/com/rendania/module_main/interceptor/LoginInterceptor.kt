/*
 * Intercepts route requests and blocks the main tab screen until the user is logged in. Every
 * other path, and every path once logged in, passes on unchanged. The login state is read from
 * LoginServiceImplWrap anew for each request.
 */
package com.rendania.module_main.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.rendania.upup.base.utils.logV
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

/**
 * 模组路由拦截器--2
 */
@Interceptor(name = "登录拦截器", priority = 2)
class LoginInterceptor : IInterceptor {

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        val path = postcard?.path
        path?.let {
            logV("拦截到路由：$postcard")
        }
        //先判断登录
        if (LoginServiceImplWrap.isLogin()) {
            //已登录，直接跳转
            callback?.onContinue(postcard)
        } else {
            //只对主页拦截
            if (path == "/module_main/MainTabActivity") {
                // Interrupting ends this navigation with the given exception instead of opening
                // the screen; a null path never matches here, so it continues.
                callback?.onInterrupt(java.lang.Exception("未登录，拦截！"))
            } else {
                //非拦截路由，直接跳转
                callback?.onContinue(postcard)
            }
        }
    }

    override fun init(context: Context?) {
        logV("登录拦截器 拦截器初始化成功")
    }
}
