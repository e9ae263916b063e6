package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.utils.logD

/**
 * The float translate page's screen state: the session goes on while the screen is off, so the
 * changes are only logged with the page they belong to.
 */
class ScreenListener(private val activity: TranslateFloatActivity) {

    fun onScreenOn() {
        logD("screen on, page finishing = ${activity.isFinishing}", "ScreenListener")
    }

    fun onScreenOff() {
        logD("screen off, page finishing = ${activity.isFinishing}", "ScreenListener")
    }

    fun onUserPresent() {
        logD("screen unlocked, page finishing = ${activity.isFinishing}", "ScreenListener")
    }
}
