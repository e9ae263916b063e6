package com.rendania.upup.comm.service.login

import com.rendania.upup.comm.model.UserBean
import com.therouter.TheRouter

/**
 * The login module's [LoginService] for the other modules, found among the router's service
 * providers. Until one is registered, no user is signed in.
 */
object LoginServiceImplWrap {

    private var service: LoginService? = null
        get() = field ?: TheRouter.get(LoginService::class.java)?.also { field = it }

    fun getUserInfo(): UserBean? = service?.getUserInfo()

    fun isLogin(): Boolean = service?.isLogin() ?: false

    fun logout() {
        service?.logout()
    }

    fun isPolicyAgreed(): Boolean = service?.isPolicyAgreed() ?: false
}
