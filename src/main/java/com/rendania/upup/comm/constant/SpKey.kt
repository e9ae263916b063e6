/*
 * Preference key names for stored flags, tokens and server addresses; DebugUtil and
 * DINetworkModule read five of them through SpUtils. Changing a value here orphans data saved
 * under the old key.
 */
package com.rendania.upup.comm.constant

object SpKey {
    const val ALREADY_READ_PRIVACY = "AlreadyReadPrivacy"
    const val COMM_HAS_HISTORY = "COMM_HAS_HISTORY"
    const val IS_DEBUG_STATUS = "IS_DEBUG_STATUS"
    const val IS_SHOW_ADDITIONAL = "IS_SHOW_ADDITIONAL"
    const val ACCESS_TOKEN = "ACCESS_TOKEN"
    const val REFRESH_TOKEN = "REFRESH_TOKEN"
    const val BASE_NEW_URL = "BASE_NEW_URL"
    const val BASE_URL = "BASE_URL"
    const val TMK_ENGINE_HOST_IP = "TMK_ENGINE_HOST_IP"

    const val IS_RECORD_AUDIO_OPEN = "IS_RECORD_AUDIO_OPEN"

    // 是否需要更新场景
    const val IS_UPDATE_SCENE = "IS_UPDATE_SCENE"
}
