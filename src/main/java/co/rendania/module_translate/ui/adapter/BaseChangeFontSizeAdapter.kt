/*
 * Sizes the text of every row as it is bound: onBindViewHolder walks the row's view tree and sets
 * each TextView, either to the text size of the current FontSize or, with setNewFont on, to the
 * NewFontSize line heights. changeFontSize swaps the stored FontSize and rebinds all rows so they
 * pick it up. Subclasses must call super.onBindViewHolder for any of this to happen.
 */
package co.rendania.module_translate.ui.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import co.rendania.module_translate.tools.TranslateManager
import com.rendania.upup.base.ktx.getSp2px
import com.rendania.upup.base.ktx.setLineHeightExact
import com.rendania.upup.comm.bean.FontSize
import com.rendania.upup.comm.bean.NewFontSize
import com.rendania.upup.comm.ui.CommonAdapter

/**
 * A translate list adapter whose rows follow the chosen text size: every TextView of a row gets
 * it when the row is bound (14, 16 or 18 sp; with [setNewFont] the NewFontSize line heights).
 */
abstract class BaseChangeFontSizeAdapter<T : Any, VB : ViewBinding> : CommonAdapter<T, VB>() {

    private var currentFontSize = TranslateManager.getCurrentFontSize()
    /**
     * Read once when the adapter is built; only the setNewFont path uses it.
     */
    private val currentNewFontSize = TranslateManager.getCurrentNewFontSize()

    open var setNewFont = false

    override fun onBindViewHolder(holder: CommonAdapter.BindingViewHolder<VB>, position: Int, item: T?) {
        applyFontSize(holder.binding.root)
    }

    fun changeFontSize(size: FontSize) {
        // Picking the size already in use returns before notifyDataSetChanged, so no row is
        // rebound.
        if (size == currentFontSize) return
        currentFontSize = size
        notifyDataSetChanged()
    }

    private fun applyFontSize(view: View) {
        when (view) {
            is ViewGroup -> for (i in 0 until view.childCount) applyFontSize(view.getChildAt(i))
            is TextView -> if (setNewFont) {
                when (currentNewFontSize) {
                    NewFontSize.Small -> view.setLineHeightExact(20f, 24f)
                    NewFontSize.Default -> view.setLineHeightExact(24f, 31f)
                    NewFontSize.Large -> view.setLineHeightExact(30f, 35f)
                }
            } else {
                val sp = when (currentFontSize) {
                    FontSize.Small -> 14f
                    FontSize.Default -> 16f
                    FontSize.Large -> 18f
                }
                // The size is given in pixels, the value getSp2px returns for the sp figure; for
                // example, Large passes getSp2px(18f).
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(sp))
            }
        }
    }
}
