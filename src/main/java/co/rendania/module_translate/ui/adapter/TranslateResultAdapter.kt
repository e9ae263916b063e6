/*
 * Binds MsgBean rows like TranslateFloatAdapter but also recognizes two marker prefixes in the
 * translated text: such rows show only a listening or paused notice in tvPauseOrLinsten and hide
 * both text views. Ordinary rows apply the display mode and the last-row highlight;
 * setSubtitleDisplayType changes the mode and rebinds all rows.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.rendania.module_translate.databinding.TranslateItemResultBinding
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.debugTest.DebugUtil
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getColor

class TranslateResultAdapter : BaseChangeFontSizeAdapter<MsgBean, TranslateItemResultBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TranslateItemResultBinding {
        return TranslateItemResultBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.BindingViewHolder<TranslateItemResultBinding>,
        position: Int,
        item: MsgBean?
    ) {
        super.onBindViewHolder(holder, position, item)
        item ?: return
        // The cases are checked in order and the first prefix match wins; a null translation
        // matches neither and falls to the ordinary branch.
        when {
            item.translateResult.text?.startsWith(IS_LISTENING) == true -> {
                holder.binding.tvPauseOrLinsten.text =
                    context.getString(R.string.trans_now_is_listening)
                holder.binding.tvPauseOrLinsten.setTextColor(getColor(R.color.color_FF097AEC))
                holder.binding.tvPauseOrLinsten.visible()
                holder.binding.tvTarget.gone()
                holder.binding.tvSource.gone()
            }

            item.translateResult.text?.startsWith(IS_PAUSE) == true -> {
                holder.binding.tvPauseOrLinsten.text =
                    context.getString(com.rendania.module_translate.R.string.translate_paused)
                holder.binding.tvPauseOrLinsten.setTextColor(getColor(R.color.comm_color_FF595959))
                holder.binding.tvPauseOrLinsten.visible()
                holder.binding.tvSource.gone()
                holder.binding.tvTarget.gone()
            }

            else -> {
                // The notice view is hidden here because a recycled holder may have shown it for a
                // marker row.
                holder.binding.tvPauseOrLinsten.gone()

                // Only the texts of the views that are shown are set; a value other than 0, 1 or 2
                // matches no branch and leaves both views' visibility and text as the holder last
                // had them.
                when (mSubtitleDisplayType) {
                    0 -> {
                        holder.binding.tvSource.visible()
                        holder.binding.tvTarget.visible()
                        holder.binding.tvSource.text = item.translateResult.text
                        holder.binding.tvTarget.text = item.recognizeResult.text
                    }

                    1 -> {
                        holder.binding.tvSource.visible()
                        holder.binding.tvTarget.gone()
                        holder.binding.tvSource.text = item.translateResult.text
                    }

                    2 -> {
                        holder.binding.tvSource.gone()
                        holder.binding.tvTarget.visible()
                        holder.binding.tvTarget.text = item.recognizeResult.text
                    }

                }
                // Unlike the float adapter, the newest row is found by holder position: with 5
                // items the row at absolute position 4 is highlighted.
                if (holder.absoluteAdapterPosition == items.size - 1) {
                    holder.binding.tvSource.setTextColor(getColor(R.color.color_FF097AEC))
                    // In target-only mode the accent goes to tvTarget since tvSource is hidden.
                    if (mSubtitleDisplayType == 2) {
                        holder.binding.tvTarget.setTextColor(getColor(R.color.color_FF097AEC))
                    } else {
                        holder.binding.tvTarget.setTextColor(getColor(R.color.comm_color_FF595959))
                    }
                } else {
                    holder.binding.tvSource.setTextColor(getColor(R.color.black))
                    holder.binding.tvTarget.setTextColor(getColor(R.color.comm_color_FF595959))
                }
            }
        }
        // This runs for marker rows too; when the debug flag is off the tip view is hidden.
        if (DebugUtil.isShowAdditional()) holder.binding.tvAdditionalTip.text =
            item.translateResult.additionalTip
        else holder.binding.tvAdditionalTip.gone()
    }

    // 0: source and target, 1: source only, 2: target only
    private var mSubtitleDisplayType: Int = 0

    fun setSubtitleDisplayType(type: Int) {
        this.mSubtitleDisplayType = type
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Markers compared with startsWith against translateResult.text in onBindViewHolder.
         */
        const val IS_LISTENING = "..."
        const val IS_PAUSE = "...__..."
    }
}
