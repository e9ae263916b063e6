/*
 * Registers a route interceptor that lets every request through unchanged and only writes a log
 * line when it is initialised.
 */
package com.rendania.module_main.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.rendania.upup.base.utils.logD

/**
 * 模组路由拦截器--3
 */
@Interceptor(name = "设备拦截器", priority = 3)
class HomeInterceptor : IInterceptor {

    /**
     * Every postcard goes to onContinue as it is, and nothing happens when callback is null.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        callback?.onContinue(postcard)
    }

    override fun init(context: Context?) {
        logD("初始化成功")
    }
}
