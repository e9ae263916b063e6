/*
 * Suspending extension that waits one second, then pauses playback only if AudioManager reports
 * MODE_RINGING and the activity is still playing.
 */
package co.rendania.module_translate.ui.activity

import android.media.AudioManager
import com.rendania.upup.base.utils.logD
import kotlinx.coroutines.delay

suspend fun TranslateFloatActivity.handleAudioFocusLoss(audioManager: AudioManager) {
    // 延迟1秒后再判断当前音频模式
    delay(1000)
    logD("音频焦点短暂失去 当前mode：${audioManager.mode}", "TranslateFloatActivity")
    if (listOf(
            AudioManager.MODE_RINGING,
        ).contains(audioManager.mode) && isPlaying
    ) {
        pausePlay()
    }
}
