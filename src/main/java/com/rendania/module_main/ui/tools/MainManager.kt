/*
 * Keeps three main-module settings in SpUtils storage: a new-incoming flag that starts true and is
 * only ever cleared here, a new-version tips flag that defaults to false, and a
 * subscribe-recommend time that defaults to 0.
 */
package com.rendania.module_main.ui.tools

import com.rendania.upup.base.utils.SpUtils

object MainManager {

    private const val NEW_INCOMING = "new_incoming"
    private const val NEW_VERSION = "new_version"
    private const val SUBSCRIBE_RECOMMEND_PAGE = "subscribe_recommend_page"

    /**
     * Returns true until saveNewIncoming has run once, because nothing here sets it back to true.
     */
    fun getNewIncoming(): Boolean {
        return SpUtils.getBoolean(NEW_INCOMING, true)
    }

    fun saveNewIncoming() {
        SpUtils.putBoolean(NEW_INCOMING, false)
    }

    fun getShowNewVersionTips(): Boolean {
        return SpUtils.getBoolean(NEW_VERSION, false)
    }

    fun saveShowNewVersionTips(show: Boolean) {
        SpUtils.putBoolean(NEW_VERSION, show)
    }

    fun getShowSubscribeRecommendTime(): Long {
        return SpUtils.getLong(SUBSCRIBE_RECOMMEND_PAGE, 0)
    }

    fun saveShowSubscribeRecommendTime(showTime: Long) {
        SpUtils.putLong(SUBSCRIBE_RECOMMEND_PAGE, showTime)
    }
}
