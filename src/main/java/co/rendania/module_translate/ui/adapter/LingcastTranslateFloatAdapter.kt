/*
 * Shows one TranslateItem per row, taking either its original or its translated text according to
 * the Type fixed at construction. The superclass binding runs first, and after the text is set
 * each row's root view is scrolled to the bottom.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.rendania.module_translate.databinding.TranslateItemResultSingleBinding
import com.rendania.upup.base.ktx.scrollToBottom
import com.rendania.upup.comm.flutter_boost.data.TranslateItem
import com.rendania.upup.comm.ui.CommonAdapter

class LingcastTranslateFloatAdapter(private val type: Type) : BaseChangeFontSizeAdapter<TranslateItem, TranslateItemResultSingleBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TranslateItemResultSingleBinding {
        // Inflated with no parent, so the layout params declared on the item's root are not
        // resolved against the list.
        return TranslateItemResultSingleBinding.inflate(inflater)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.BindingViewHolder<TranslateItemResultSingleBinding>,
        position: Int,
        item: TranslateItem?
    ) {
        super.onBindViewHolder(holder, position, item)
        item?.run {
            if (type == Type.ORIGIN) {
                // The binding root is itself the text view, so the text is set on it directly.
                holder.binding.root.setText(originText)
            }else if (type == Type.TRANSLATE){
                holder.binding.root.text = translateText
            }
            holder.binding.root.scrollToBottom()
        }

    }

    enum class Type {
        ORIGIN,
        TRANSLATE
    }
}
