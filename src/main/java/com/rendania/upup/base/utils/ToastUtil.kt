package com.rendania.upup.base.utils

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.rendania.upup.base.BaseApp

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Shows a short toast; callable from any thread (repositories call it from IO coroutines). */
fun showToast(msg: String) {
    if (msg.isEmpty()) return
    mainHandler.post { Toast.makeText(BaseApp.context(), msg, Toast.LENGTH_SHORT).show() }
}

/** Receiver form of [showToast]. */
@JvmName("showToastString")
fun String.showToast() = showToast(this)

/** A toast for developers: shown only when the app is built debuggable. */
fun showDebugToast(msg: String) {
    if (BaseApp.context().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
        showToast(msg)
    }
}
