/*
 * Sends a logged-out user bound for the main tab screen to the login screen before routing goes
 * ahead.
 */
package com.rendania.upup.comm.interceptor

import com.therouter.router.interceptor.PathReplaceInterceptor
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logV
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

class LoginInterceptor: PathReplaceInterceptor() {


    override fun replace(path: String?): String? {
        // Only this exact path is redirected, and any other path, even null, passes through
        // unchanged.
        if (!LoginServiceImplWrap.isLogin() && path == "/module_main/MainTabActivity") {
            logV("未登录，拦截路由：$path")
            return "/module_login/LoginActivity"
        }

        logD("finalDestination = $path")

        return path
    }


}
