/*
 * Asks the system for lasting audio focus for game music and reports focus losses to the rest of
 * the app through the event bus. requestAudioFocus builds an AudioFocusRequest around the shared
 * afChangeListener, which turns transient, duckable and permanent losses into AudioFocusEvent
 * posts.
 */
package com.rendania.upup.comm.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.model.AudioFocusEvent

object SoundUtil {

    /**
     * Transient and permanent losses are posted to the event bus. AUDIOFOCUS_GAIN is
     * only logged, so bus subscribers never see it.
     */
    private val afChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    logD("音频焦点获取到了：AUDIOFOCUS_GAIN")
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    logD("音频焦点短暂的丢失：AUDIOFOCUS_LOSS_TRANSIENT")
                    EventBusUtils.postEvent(AudioFocusEvent(focusChange, "音频焦点短暂的丢失"))
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    logD("音频焦点短暂的丢失：AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                    EventBusUtils.postEvent(AudioFocusEvent(focusChange, "音频焦点短暂的丢失"))
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    logD("音频焦点永久的丢失：AUDIOFOCUS_LOSS")
                    EventBusUtils.postEvent(AudioFocusEvent(focusChange, "音频焦点永久的丢失"))
                }
            }
        }

    fun requestAudioFocus() {
        val audioManager =
            BaseApp.context().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Needs API 26 or later, where AudioFocusRequest exists.
        val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(attrs)
            // With delayed gain allowed, the request can be answered as delayed, and the real gain
            // then arrives only through the listener, which just logs it.
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(afChangeListener)
            build()
        }

        // The result code is dropped, so callers cannot tell a granted request from a delayed or
        // failed one.
        audioManager.requestAudioFocus(focusRequest)
    }
}
