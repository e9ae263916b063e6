/*
 * Shows each MsgBean's recognizeResult text in its own row, giving the last row one color and
 * every other row a second color. The superclass binding runs first, and each row's root view is
 * scrolled to the bottom after binding.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.rendania.module_translate.databinding.TranslateItemRecognizeSingleBinding
import com.rendania.upup.base.ktx.scrollToBottom
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getColor

class RecognizeTextAdapter : BaseChangeFontSizeAdapter<MsgBean, TranslateItemRecognizeSingleBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TranslateItemRecognizeSingleBinding {
        return TranslateItemRecognizeSingleBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.BindingViewHolder<TranslateItemRecognizeSingleBinding>,
        position: Int,
        item: MsgBean?
    ) {
        super.onBindViewHolder(holder, position, item)
        item?.run {
            holder.binding.text.text = recognizeResult.text
            // The last item is highlighted
            holder.binding.text.setTextColor(
                if (items.lastIndex == items.indexOf(item)) {
                    getColor(R.color.color_FF097AEC)
                } else {
                    getColor(R.color.color_FF262626)
                }
            )
            holder.binding.root.scrollToBottom()
        }
    }
}
