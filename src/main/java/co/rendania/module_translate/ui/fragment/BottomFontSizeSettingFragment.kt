/*
 * Shows the rule seek bar at the stored FontSize's ordinal. When the user moves it, the mark's
 * index is mapped back to a FontSize, stored through TranslateManager and passed to the listener
 * set by setFontSizeUpdateListener.
 */
package co.rendania.module_translate.ui.fragment

import co.rendania.module_translate.tools.TranslateManager
import co.rendania.module_translate.ui.base.BottomSettingFragment
import com.example.module_international.R
import com.rendania.module_translate.databinding.LayoutFontSizeSettingBinding
import com.rendania.upup.comm.bean.FontSize

/**
 * The font-size sheet: the rule seek bar's three marks are small, default and large. A change is
 * stored and handed to the page.
 */
class BottomFontSizeSettingFragment : BottomSettingFragment<LayoutFontSizeSettingBinding>() {

    private var fontSizeUpdateListener: ((FontSize) -> Unit)? = null

    override val title: String
        get() = getString(R.string.text_font_size)

    override fun LayoutFontSizeSettingBinding.initView() {
        vRuleSeekBar.seekBarValue = TranslateManager.getCurrentFontSize().ordinal
        // An index outside the entries is clamped: with three entries, index 5 gives the last and
        // -1 the first.
        vRuleSeekBar.setIndexChangeListener { index ->
            val fontSize = FontSize.entries[index.coerceIn(0, FontSize.entries.lastIndex)]
            // Landing on the size already stored neither saves nor calls the listener.
            if (fontSize != TranslateManager.getCurrentFontSize()) {
                TranslateManager.saveFontSize(fontSize)
                fontSizeUpdateListener?.invoke(fontSize)
            }
        }
    }

    fun setFontSizeUpdateListener(listener: (FontSize) -> Unit) {
        fontSizeUpdateListener = listener
    }

    companion object {
        fun newInstance() = BottomFontSizeSettingFragment()
    }
}
