/*
 * Registers a provider function that returns a new LoginServiceImpl to TheRouter's service lookup
 * under the LoginService type.
 */
@file:JvmName("LoginServiceImplKt")

package com.rendania.module_login

import com.therouter.inject.ServiceProvider
import com.rendania.upup.comm.service.login.LoginService

@ServiceProvider
fun theRouterServiceProvider(): LoginService {
    return LoginServiceImpl()
}
