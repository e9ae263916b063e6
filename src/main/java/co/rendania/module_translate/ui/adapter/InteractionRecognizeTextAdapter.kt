/*
 * Binds one recognized sentence per row. The base class first sizes the row's text, then the row
 * shows the recognized text, colored as highlighted only when it is the list's last row.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendania.module_translate.databinding.TranslateItemRecognizeSingleBinding
import com.rendania.upup.base.ktx.scrollToBottom
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.CommonMsgBean
import com.rendania.upup.comm.ui.CommonAdapter

/**
 * The other party's recognized words in the conversation, one row per sentence; the newest row is
 * highlighted.
 */
class InteractionRecognizeTextAdapter : BaseChangeFontSizeAdapter<CommonMsgBean, TranslateItemRecognizeSingleBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TranslateItemRecognizeSingleBinding =
        TranslateItemRecognizeSingleBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: CommonAdapter.BindingViewHolder<TranslateItemRecognizeSingleBinding>,
        position: Int,
        item: CommonMsgBean?
    ) {
        // Without this call the row keeps the text size from its layout.
        super.onBindViewHolder(holder, position, item)
        item?.run {
            holder.binding.text.text = recognizeResult.text
            // The color is set on every bind, which clears the highlight of a recycled row that
            // was last before.
            holder.binding.text.setTextColor(
                context.getColor(if (position == items.lastIndex) R.color.color_FF097AEC else R.color.color_FF262626)
            )
            holder.binding.root.scrollToBottom()
        }
    }
}
