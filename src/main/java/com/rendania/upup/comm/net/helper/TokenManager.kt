/*
 * Stores the signed-in user's access and refresh tokens in the settings store. There is no
 * in-memory copy: each read or write goes to the store.
 */
package com.rendania.upup.comm.net.helper

import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.SpKey

/** The signed-in user's tokens, kept in the settings store (SpKey.ACCESS_TOKEN / REFRESH_TOKEN). */
object TokenManager {

    /**
     * An empty string means that no token is stored.
     */
    var accessToken: String
        get() = SpUtils.getString(SpKey.ACCESS_TOKEN, "")
        set(value) {
            SpUtils.putString(SpKey.ACCESS_TOKEN, value)
        }

    var refreshToken: String
        get() = SpUtils.getString(SpKey.REFRESH_TOKEN, "")
        set(value) {
            SpUtils.putString(SpKey.REFRESH_TOKEN, value)
        }

    /**
     * Clearing writes empty strings rather than removing the keys.
     */
    fun clearAllTokens() {
        accessToken = ""
        refreshToken = ""
    }
}
