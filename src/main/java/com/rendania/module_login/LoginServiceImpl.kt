/*
 * Implements LoginService mostly by forwarding to UserManager, so login state, the user bean, the
 * login method and the flags all come from its persisted storage rather than from fields of this
 * class.
 */
package com.rendania.module_login

import android.content.Context
import com.rendania.module_login.tool.UserManager
import com.rendania.upup.comm.model.LoginMethod
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.service.login.LoginService

class LoginServiceImpl : LoginService {

    /**
     * Opens the login screen through the router rather than logging in directly.
     */
    override fun start(context: Context) {
        UserManager.start(context)
    }

    /**
     * True whenever a stored user bean parses, whatever method was used to log in.
     */
    override fun isLogin(): Boolean = UserManager.isLogin

    override fun logout() {
        UserManager.logout()
    }

    /**
     * The listener runs on the next logout only; UserManager drops all listeners after firing
     * them.
     */
    override fun addOnLogoutListener(onLogoutListener: (() -> Unit)) {
        UserManager.addOnLogoutListener(onLogoutListener)
    }

    override fun saveUser(userBean: UserBean) {
        UserManager.saveUser(userBean)
    }

    override fun removeUserInfo() {
        UserManager.removeUser()
    }

    override fun getUserInfo(): UserBean? {
        return UserManager.user
    }

    override fun getLoginMethod(): LoginMethod {
        return UserManager.loginMethod
    }

    override fun startThirdLogin(loginMethod: LoginMethod) {

    }

    /**
     * Backed by a persisted flag that reads false until it is first set.
     */
    override fun isFishRechargeAvailable(): Boolean = UserManager.fishCardVisible

    override fun setFishRechargeAvailable(isAvailable: Boolean) {
        UserManager.fishCardVisible = isAvailable
    }

    /**
     * Reads the stored privacy-read flag, which defaults to false.
     */
    override fun isPolicyAgreed(): Boolean = UserManager.alreadyShowPrivacy

}
