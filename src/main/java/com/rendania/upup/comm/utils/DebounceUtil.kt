/*
 * Drops repeat calls that arrive within an interval of the last accepted call. It keeps either one
 * shared timestamp or one per string key.
 */
package com.rendania.upup.comm.utils

object DebounceUtil {
    private var lastActionTime = 0L
    private val actionTimeMap = mutableMapOf<String, Long>()

    /**
     * 普通防抖：非常快速的重复调用将被忽略
     */
    fun runWithDebounce(intervalMillis: Long = 500, action: () -> Unit) {
        val now = System.currentTimeMillis()
        // Rejected calls leave the timestamp alone. With 500 ms, calls at 0, 300 and 500 ms run
        // only the first and last.
        if (now - lastActionTime >= intervalMillis) {
            lastActionTime = now
            action()
        }
    }

    /**
     * 对具体 key 进行防抖
     */
    fun runWithDebounce(key: String, intervalMillis: Long = 500, action: () -> Unit) {
        val now = System.currentTimeMillis()
        // An unseen key reads as 0, so its first call always runs.
        val lastTime = actionTimeMap[key] ?: 0L
        if (now - lastTime >= intervalMillis) {
            actionTimeMap[key] = now
            action()
        }
    }
}
