/*
 * Keeps a few translate-module settings in SpUtils under fixed keys: a counter that limits how
 * often an audio recording dialog shows, the last saved Route, and two separate font size choices.
 * Font size getters fall back to Default when nothing is stored.
 */
package co.rendania.module_translate.tools

import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.bean.FontSize
import com.rendania.upup.comm.bean.NewFontSize
import com.rendania.upup.comm.bean.Route

object TranslateManager {

    private const val AUDIO_RECORD_DIALOG_NUM = "audio_record_dialog_num"
    private const val ROUTE_INFO = "route_info"
    private const val FONT_SIZE = "font_size"
    private const val NEW_FONT_SIZE = "new_font_size"


    /**
     * Stores num + 1, so callers pass the current count, not the new one.
     */
    fun setAudioDialogNum(num: Int) {
        SpUtils.putInt(AUDIO_RECORD_DIALOG_NUM, num + 1)
    }

    /**
     * Every call both reads and increments the count, so it returns true on the first three calls
     * (count 0, 1, 2) and false from the fourth on (count 3); calling it just to check still uses
     * up a showing.
     */
    fun isShowAudioDialog(): Boolean {
        var num = SpUtils.getInt(AUDIO_RECORD_DIALOG_NUM, 0)
        setAudioDialogNum(num)
        return num < 3
    }

    fun saveRouteInfo(routeBean: Route) {
        SpUtils.putParcelable(ROUTE_INFO, routeBean)
    }

    /**
     * Null when no route has been saved yet.
     */
    fun getRouteInfo(): Route? {
        return SpUtils.getParcelable(ROUTE_INFO, Route::class.java)
    }

    fun getCurrentFontSize(): FontSize {
        return SpUtils.getParcelable(FONT_SIZE, FontSize::class.java) ?: FontSize.Default
    }

    fun getCurrentNewFontSize(): NewFontSize {
        return SpUtils.getParcelable(NEW_FONT_SIZE, NewFontSize::class.java) ?: NewFontSize.Default
    }

    fun saveFontSize(fontSize: FontSize) {
        SpUtils.putParcelable(FONT_SIZE, fontSize)
    }

    fun saveNewFontSize(fontSize: NewFontSize) {
        SpUtils.putParcelable(NEW_FONT_SIZE, fontSize)
    }

}
