/*
 * Binds each MsgBean into a row with two text views, translated text in tvSource and recognized
 * text in tvTarget, and shows either or both according to a display mode held in the adapter. The
 * last row in the list is highlighted in blue, and setSubtitleDisplayType changes the mode and
 * rebinds every row.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.rendania.module_translate.databinding.TranslateItemResultBinding
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.debugTest.DebugUtil
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getColor

class TranslateFloatAdapter : BaseChangeFontSizeAdapter<MsgBean, TranslateItemResultBinding>() {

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
        // The base bind runs before the null check, so it is called even when item is null; a null
        // item then leaves the row's views as they were.
        super.onBindViewHolder(holder, position, item)
        item ?: return
        holder.binding.tvSource.text = item.translateResult.text
        holder.binding.tvSource.isVisible = item.translateResult.text?.isNotEmpty() == true
        holder.binding.tvTarget.text = item.recognizeResult.text
        // The newest row gets the blue accent; indexOf compares by equality and returns the first
        // match.
        if (items.indexOf(item) == items.lastIndex) {
            holder.binding.tvSource.setTextColor(getColor(R.color.color_FF097AEC))
            // In target-only mode the source is hidden, so the accent moves to tvTarget.
            if (mSubtitleDisplayType == 2) {
                holder.binding.tvTarget.setTextColor(getColor(R.color.color_FF097AEC))
            } else {
                holder.binding.tvTarget.setTextColor(getColor(R.color.comm_color_FF595959))
            }
        } else {
            holder.binding.tvSource.setTextColor(getColor(R.color.black))
            holder.binding.tvTarget.setTextColor(getColor(R.color.comm_color_FF595959))
        }

        // Any value besides 1 and 2 shows both views, like 0.
        when (mSubtitleDisplayType) {
            0 -> {
                holder.binding.tvSource.visible()
                holder.binding.tvTarget.visible()
            }

            1 -> {
                holder.binding.tvSource.visible()
                holder.binding.tvTarget.gone()
            }

            2 -> {
                holder.binding.tvSource.gone()
                holder.binding.tvTarget.visible()
            }

            else -> {
                holder.binding.tvSource.visible()
                holder.binding.tvTarget.visible()
            }
        }
        if (DebugUtil.isShowAdditional()) holder.binding.tvAdditionalTip.text =
            item.translateResult.additionalTip
        else holder.binding.tvAdditionalTip.gone()
    }

    // 0: source and target, 1: source only, 2: target only
    private var mSubtitleDisplayType: Int = 0

    /**
     * No range check: the value is stored as is, and notifyDataSetChanged rebinds all rows so
     * their visibility and colors follow it.
     */
    fun setSubtitleDisplayType(type: Int) {
        this.mSubtitleDisplayType = type
        notifyDataSetChanged()
    }

    companion object{
        const val IS_LISTENING = "..."
        const val IS_PAUSE = "...__..."
    }
}
