package com.rendania.upup.base.utils

import android.util.Log

/** The tag a log line gets when its caller names none. */
const val DEFAULT_LOG_TAG = "UpUp"

fun logV(message: String, tag: String = DEFAULT_LOG_TAG) {
    Log.v(tag, message)
}

fun logD(message: String, tag: String = DEFAULT_LOG_TAG) {
    Log.d(tag, message)
}

/** Receiver form of [logD]: the string itself is the message. */
@JvmName("logDString")
fun String.logD(tag: String = DEFAULT_LOG_TAG) = logD(this, tag)

fun logE(message: String, tag: String = DEFAULT_LOG_TAG) {
    Log.e(tag, message)
}

/** Logs [message] with the stack trace of [e]. */
fun logE(e: Throwable, message: String, tag: String = DEFAULT_LOG_TAG) {
    Log.e(tag, message, e)
}

/** Receiver form of the throwable [logE]. */
@JvmName("logEThrowable")
fun Throwable.logE(message: String, tag: String = DEFAULT_LOG_TAG) = logE(this, message, tag)
