/*
 * Holds one event key, the string playFinished, for finished playback.
 */
package com.rendania.upup.comm.flutter_boost

object FromNativeHomeEvents {
    const val PLAY_FINISHED = "playFinished"
}
