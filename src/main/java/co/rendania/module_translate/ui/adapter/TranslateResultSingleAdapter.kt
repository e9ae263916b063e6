/*
 * Shows one side of each MsgBean in a single text view that is the row's root, the side chosen
 * once by the constructor's Type: Source shows the translated text and Target the recognized text.
 * After setting the text it calls scrollToBottom on the root, so it acts on the new content.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.rendania.module_translate.databinding.TranslateItemResultSingleBinding
import com.rendania.upup.base.ktx.scrollToBottom
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.ui.CommonAdapter

class TranslateResultSingleAdapter(private val type: Type) :
    BaseChangeFontSizeAdapter<MsgBean, TranslateItemResultSingleBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TranslateItemResultSingleBinding {
        return TranslateItemResultSingleBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.BindingViewHolder<TranslateItemResultSingleBinding>,
        position: Int,
        item: MsgBean?
    ) {
        super.onBindViewHolder(holder, position, item)
        // A null item skips both the text and the scroll.
        item ?: return
        when (type) {
            Type.Source -> {
                holder.binding.root.text = item.translateResult.text
            }

            Type.Target -> {
                holder.binding.root.text = item.recognizeResult.text
            }
        }
        holder.binding.root.scrollToBottom()
    }

    enum class Type {
        Source,
        Target
    }
}
