/*
 * Holds the distribution channel as process-wide state, defaulting to google until init replaces
 * it.
 */
package com.rendania.upup.base.utils

object ChannelHelper {
    var channel = "google"

    fun init(channel: String) {
        this.channel = channel
    }

    fun isGoogle(): Boolean = channel == "google"

    fun isDomestics(): Boolean = channel == "domestic"
}
