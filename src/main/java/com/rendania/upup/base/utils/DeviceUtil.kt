package com.rendania.upup.base.utils

import com.rendania.upup.base.BaseApp

/** True on a ChromeOS device (it reports the "org.chromium.arc" system features). */
fun isChromeBook(): Boolean {
    val pm = BaseApp.context().packageManager
    return pm.hasSystemFeature("org.chromium.arc") || pm.hasSystemFeature("org.chromium.arc.device_management")
}
