/*
 * Shows each CommonMsgBean's text in bold in its own row and colors it by the current speech
 * state. A SpeakMsgBean stored through setSpeakText is compared with each row's session. On a
 * match, the first occurrence of its speakText is painted with a blue span; with no match, or no
 * state stored yet, the row text is set to black. The superclass binding runs first, and each
 * row's root view is scrolled to the bottom after its text is set.
 */
package co.rendania.module_translate.ui.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.TranslateItemTranslateSingleBinding
import com.rendania.upup.base.ktx.scrollToBottom
import com.rendania.upup.comm.bean.CommonMsgBean
import com.rendania.upup.comm.bean.SpeakMsgBean
import com.rendania.upup.comm.ui.CommonAdapter

class InteractionTranslateTextAdapter : BaseChangeFontSizeAdapter<CommonMsgBean, TranslateItemTranslateSingleBinding>() {

    /**
     * Set only by setSpeakText; while it is null every row takes the black branch below.
     */
    private var speakMsgBean: SpeakMsgBean? = null
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TranslateItemTranslateSingleBinding {
        return TranslateItemTranslateSingleBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.BindingViewHolder<TranslateItemTranslateSingleBinding>,
        position: Int,
        item: CommonMsgBean?
    ) {
        super.onBindViewHolder(holder, position, item)
        item?.run {
            holder.binding.text.text = text
            holder.binding.text.typeface = Typeface.DEFAULT_BOLD
            holder.binding.root.scrollToBottom()
            // Copied into a local because the field is a mutable var, so the null check and the
            // smart cast below need a stable value.
            val speakMsgBean = speakMsgBean
            if (speakMsgBean != null && speakMsgBean.session == session) {
                val speakText = speakMsgBean.speakText
                // A matching session with a null or empty speakText has nothing to highlight, so
                // the row goes black and binding stops here.
                if (speakText.isNullOrEmpty()) {
                    holder.binding.text.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    return@run
                }

                // Highlight the part of the text currently being spoken
                val indexOf = holder.binding.text.text.indexOf(speakText)
                if (indexOf >= 0) {
                    // The bound text is copied into a builder, which takes the span and is then
                    // assigned back to the view.
                    val span = SpannableStringBuilder(holder.binding.text.text)
                    span.setSpan(
                        ForegroundColorSpan(
                            0xFF0A85FF.toInt()
                        ),
                        indexOf, indexOf + speakText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.binding.text.text = span
                }
            } else {
                holder.binding.text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            }
        }
    }

    fun setSpeakText(speakMsgBean: SpeakMsgBean) {
        this.speakMsgBean = speakMsgBean
        // Every row is rebound, so rows of other sessions are reset to black and the highlight
        // moves to the row whose session matches.
        this.notifyDataSetChanged()
    }


    /**
     * Overrides the superclass flag with true for this adapter.
     */
    override var setNewFont: Boolean = true
}
