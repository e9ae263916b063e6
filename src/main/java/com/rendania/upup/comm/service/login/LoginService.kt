/*
 * Declares the contract for login state. It covers starting sign-in, either generally or through a
 * chosen login method. It also covers storing, reading or removing the current user, reading and
 * setting flags, and registering callbacks that run on logout.
 */
package com.rendania.upup.comm.service.login

import android.content.Context
import com.rendania.upup.comm.model.LoginMethod
import com.rendania.upup.comm.model.UserBean

interface LoginService {

    fun start(context: Context)

    fun startThirdLogin(loginMethod: LoginMethod)

    fun saveUser(userBean: UserBean)

    fun getUserInfo(): UserBean?

    fun isLogin(): Boolean

    fun logout()

    fun isPolicyAgreed(): Boolean

    fun removeUserInfo()

    fun isFishRechargeAvailable(): Boolean

    fun setFishRechargeAvailable(isAvailable: Boolean)

    fun getLoginMethod(): LoginMethod

    fun addOnLogoutListener(onLogoutListener: () -> Unit)
}
