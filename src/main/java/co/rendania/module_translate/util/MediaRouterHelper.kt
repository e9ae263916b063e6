/*
 * Switches call audio between headset and loudspeaker through AudioManager, and can clear the
 * communication device once a headset is connected. The router and audio manager are created
 * lazily on first use, from the context passed in or the app context by default.
 */
package co.rendania.module_translate.util

import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.mediarouter.media.MediaRouter
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.logD

private const val TAG = "MediaRouterHelper"

class MediaRouterHelper(private val context: Context = BaseApp.context()) {
    private val mediaRouter: MediaRouter by lazy { MediaRouter.getInstance(context.applicationContext) }
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // Route device types treated as headsets
    private fun MediaRouter.RouteInfo.isHeadset(): Boolean = when (deviceType) {
        3, 13, 14 -> true
        else -> false
    }

    /**
     * Does nothing unless connectedHeadset is true; on Android 12 (API 31) and later it clears the
     * chosen communication device, while older versions only turn the speakerphone off.
     */
    fun clearCommunicationDevice(connectedHeadset: Boolean) {
        if (!connectedHeadset) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice()
        } else {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = false
        }
    }

    fun isScoOn() = audioManager.isBluetoothScoOn

    /**
     * Both branches stop Bluetooth SCO and mark it off, so neither mode keeps audio on an SCO
     * link. Headset mode pairs normal mode with the speakerphone off; speaker mode pairs
     * communication mode with it on.
     */
    fun selectRoute(isHeadset: Boolean) {
        if (isHeadset) {
            // 耳机模式
            audioManager.mode = AudioManager.MODE_NORMAL // 使用默认模式
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
            audioManager.isSpeakerphoneOn = false
            logD("Using legacy method: setSpeakerphoneOn(false)", TAG)
        } else {
            // 扬声器模式
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION // 设置为通信模式
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
            audioManager.isSpeakerphoneOn = true
            logD("Using legacy method: setSpeakerphoneOn(true)", TAG)
        }
    }
}
