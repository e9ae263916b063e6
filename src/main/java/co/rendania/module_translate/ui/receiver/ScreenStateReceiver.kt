/*
 * Maps the screen-on, screen-off and user-present broadcast actions to the matching ScreenListener
 * calls.
 */
package co.rendania.module_translate.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.rendania.module_translate.ui.activity.ScreenListener

/**
 * Hands the screen's on, off and unlocked broadcasts to its [ScreenListener].
 */
class ScreenStateReceiver : BroadcastReceiver() {

    /**
     * Until a listener is registered, broadcasts arrive and are dropped; other actions match no
     * branch.
     */
    private var screenListener: ScreenListener? = null

    fun registerScreenListener(listener: ScreenListener) {
        screenListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> screenListener?.onScreenOn()
            Intent.ACTION_SCREEN_OFF -> screenListener?.onScreenOff()
            Intent.ACTION_USER_PRESENT -> screenListener?.onUserPresent()
        }
    }
}
