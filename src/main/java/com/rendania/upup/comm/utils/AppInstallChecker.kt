package com.rendania.upup.comm.utils

import android.content.pm.PackageManager
import com.rendania.upup.base.BaseApp

object AppInstallChecker {
    private const val GOOGLE_PLAY_STORE = "com.android.vending"

    /** True when the Google Play store is installed (Google Pay can be offered). */
    fun checkGoogle(): Boolean = try {
        BaseApp.context().packageManager.getPackageInfo(GOOGLE_PLAY_STORE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
