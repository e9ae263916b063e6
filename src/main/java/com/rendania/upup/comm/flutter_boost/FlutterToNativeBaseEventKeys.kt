/*
 * Holds the method names for basic Flutter-to-native calls: channel and device id, user info,
 * token and benefits, environment, loading indicator, log and system permission. Each handler must
 * compare against these exact strings.
 */
package com.rendania.upup.comm.flutter_boost

object FlutterToNativeBaseEventKeys {

    //android sdk channel
    const val EVENT_GET_ANDROID_CHANNEL = "getAndroidChannel"
    const val EVENT_GET_ANDROID_DEVICE_ID = "getAndroidDeviceId"

    //user info
    const val EVENT_GET_USER_INFO = "getUserInfo"
    const val EVENT_GET_TOKEN = "getToken"
    const val EVENT_GET_USER_BENEFIT = "getUserBenefit"
    const val EVENT_REFRESH_USER_BENEFIT = "refreshUserBenefit"

    //environment
    const val EVENT_GET_CURRENT_DEV = "getCurrentEnv"

    //loading
    const val EVENT_SHOW_LOADING = "showLoading"
    const val EVENT_HIDE_LOADING = "hideLoading"

    //symbol
    const val EVENT_LOG = "log"
    const val EVENT_GET_SYSTEM_PERMISSION = "getSystemPermission"
}
