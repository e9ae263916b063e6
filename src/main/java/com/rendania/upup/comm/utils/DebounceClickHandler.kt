package com.rendania.upup.comm.utils

/** Drops a tap that follows the last accepted one within [INTERVAL] ms. */
object DebounceClickHandler {
    private const val INTERVAL = 500L
    private var lastClickTime = 0L

    /** True when this tap comes too soon after the last accepted one; otherwise accepts it. */
    fun isDebounced(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < INTERVAL) return true
        lastClickTime = now
        return false
    }
}
