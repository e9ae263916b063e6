/*
 * Forwards a chosen FontSize to the activity's changeRvFontSize as a one-argument callback.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.bean.FontSize

internal class FontSizeSelectAction(
    private val activity: TranslateFloatActivity
) : Function1<FontSize, Unit> {
    override fun invoke(fontSize: FontSize) {
        activity.changeRvFontSize(fontSize)
    }
}
