/*
 * On a short audio focus loss, it waits and pauses playback if the device is ringing.
 */
package co.rendania.module_translate.ui.activity

import android.media.AudioManager
import com.rendania.upup.base.utils.logD
import kotlinx.coroutines.delay

internal suspend fun TranslateInteractionActivity.handleAudioFocusLoss(
    audioManager: AudioManager,
) {
    // It waits one second so the audio mode can settle, and must run in a coroutine; if that
    // coroutine is cancelled during the wait, the check is skipped.
    delay(1000)
    logD("音频焦点短暂失去 当前mode：${audioManager.mode}")
    // Playback is paused only when the mode is MODE_RINGTONE and the activity is still playing;
    // any other mode leaves it untouched.
    if (listOf(AudioManager.MODE_RINGTONE).contains(audioManager.mode) && isPlaying) {
        pausePlay()
    }
}
