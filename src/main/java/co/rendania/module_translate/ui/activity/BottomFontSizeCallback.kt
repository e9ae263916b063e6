/*
 * Callback that hands each chosen FontSize straight to the activity's changeRvFontSize, with no
 * checks or changes.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.bean.FontSize

internal class BottomFontSizeCallback(
    private val activity: TranslateInteractionActivity,
) : (FontSize) -> Unit {
    override fun invoke(size: FontSize) {
        activity.changeRvFontSize(size)
    }
}
