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
import com.rendania.upup.comm.ui.CommonAdapter

/**
 * A list whose rows follow the chosen subtitle size: every TextView of a row gets 14, 16 or 18 sp,
 * or with [setNewFont] the larger sizes with exact line heights (20/24, 24/31, 30/35 sp).
 */
abstract class BaseChangeFontSizeAdapter<T : Any, VB : ViewBinding> : CommonAdapter<T, VB>() {

    private var currentFontSize: FontSize = TranslateManager.getCurrentFontSize()

    open var setNewFont: Boolean = false

    override fun onBindViewHolder(holder: CommonAdapter.BindingViewHolder<VB>, position: Int, item: T?) {
        changeTextSize(holder.binding.root)
    }

    fun changeFontSize(size: FontSize) {
        if (size == currentFontSize) return
        currentFontSize = size
        notifyDataSetChanged()
    }

    private fun changeTextSize(view: View) {
        when (view) {
            is ViewGroup -> for (i in 0 until view.childCount) changeTextSize(view.getChildAt(i))
            is TextView -> if (setNewFont) {
                when (currentFontSize) {
                    FontSize.Small -> view.setLineHeightExact(20f, 24f)
                    FontSize.Default -> view.setLineHeightExact(24f, 31f)
                    FontSize.Large -> view.setLineHeightExact(30f, 35f)
                }
            } else {
                val sp = when (currentFontSize) {
                    FontSize.Small -> 14f
                    FontSize.Default -> 16f
                    FontSize.Large -> 18f
                }
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSp2px(sp))
            }
        }
    }
}
