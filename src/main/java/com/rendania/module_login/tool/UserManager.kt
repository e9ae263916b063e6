/*
 * Keeps the logged-in user and login-related flags in SpUtils storage. The user bean is stored as
 * Gson JSON and parsed again on every read. isLogin is derived from that bean, so saveUser and
 * removeUser decide the login state. logout clears the stored state first and then fires the
 * in-memory logout listeners once.
 */
package com.rendania.module_login.tool

import android.content.Context
import com.google.gson.Gson
import com.therouter.TheRouter
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.model.LoginMethod
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.service.mine.MineServiceImplWrap

object UserManager {
    /**
     * Storage keys; changing one makes values saved under the old key unreadable.
     */
    private const val LOCAL_USER = "LocalUser"
    private const val IS_LOGIN = "IS_LOGIN"
    private const val FISH_CARD_VISIBLE = "FISH_CARD_VISIBLE"
    private const val LAST_LOGIN_NAME = "last_login_name"
    /**
     * A new parse runs on every access, so edits to a returned bean are not saved unless saveUser
     * is called again.
     */
    val user: UserBean? get() = Gson().fromJson(SpUtils.getString(LOCAL_USER, ""), UserBean::class.java)
    /**
     * Held only in memory, so registrations are lost when the process restarts.
     */
    private val onLogoutListenerList = mutableListOf<(() -> Unit)>()
    val isLogin: Boolean get() = user != null

    /**
     * Storage and tokens are cleared before the listeners run, so each listener already sees the
     * logged-out state.
     */
    fun logout() {
        removeUser()
        MineServiceImplWrap.clearMineBean()
        TokenManager.clearAllTokens()
        onLogoutListenerList.forEach { it.invoke() }
        // Listeners fire once; anyone who wants the next logout must register again.
        removeAllOnLogoutListener()
    }

    private fun removeAllOnLogoutListener() {
        onLogoutListenerList.clear()
    }

    fun addOnLogoutListener(listener: (() -> Unit)) {
        onLogoutListenerList.add(listener)
    }

    fun removeUser() {
        SpUtils.put(LOCAL_USER, "")
    }

    fun saveUser(user: UserBean) {
        val userStr = Gson().toJson(user)
        SpUtils.putString(LOCAL_USER, userStr)
    }

    fun setIsLogin(isLogin: Boolean) {
        SpUtils.putBoolean(IS_LOGIN, isLogin)
    }

    /**
     * Reads an empty string when no name has been saved.
     */
    var lastLoginName: String
        get() = SpUtils.getString(LAST_LOGIN_NAME, "")
        set(name) {
            SpUtils.putString(LAST_LOGIN_NAME, name)
        }

    var fishCardVisible: Boolean
        get() = SpUtils.getBoolean(FISH_CARD_VISIBLE, false)
        set(visible) {
            SpUtils.putBoolean(FISH_CARD_VISIBLE, visible)
        }

    var alreadyShowPrivacy: Boolean
        get() = SpUtils.getBoolean("AlreadyReadPrivacy", false)
        set(visible) {
            SpUtils.put("AlreadyReadPrivacy", visible)
        }

    /**
     * Stored as a Parcelable under the class name, with Unknown returned when nothing is stored.
     */
    var loginMethod: LoginMethod
        get() = SpUtils.getParcelable(LoginMethod::class.java.name, LoginMethod::class.java)?: LoginMethod.Unknown
        set(loginMethod) {
            SpUtils.putParcelable(LoginMethod::class.java.name, loginMethod)
        }

    /**
     * Only navigates to the login route; the login itself happens in that screen.
     */
    fun start(context: Context) {
        TheRouter.build("/module_login/LoginActivity").navigation(context)
    }
}
