/*
 * Drives a one-row footer whose tip text and color reflect a stopped or playing state, and which
 * can be shown or hidden. State and visibility are kept in two fields; each setter returns early
 * when nothing changes, then calls notifyDataSetChanged so the bind reapplies both.
 */
package co.rendania.module_translate.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.example.module_international.R
import com.rendania.module_translate.databinding.ItemFloatFooterBinding
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.ui.CommonSingleItemAdapter

class TranslateFooterAdapter : CommonSingleItemAdapter<Any, ItemFloatFooterBinding>() {
    enum class FooterState {
        Stopped,
        Playing
    }

    private var state: FooterState = FooterState.Stopped
    private var visible: Boolean = true

    fun setState(newState: FooterState) {
        if (this.state == newState) return
        this.state = newState
        // While hidden the new state is only stored; the next show() rebinds and picks it up.
        if (visible) {
            notifyDataSetChanged()
        }
    }

    fun show() {
        if (visible) return
        visible = true
        notifyDataSetChanged()
    }

    fun hide() {
        if (!visible) return
        visible = false
        notifyDataSetChanged()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFloatFooterBinding {
        return ItemFloatFooterBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: CommonSingleItemAdapter.BindingViewHolder<ItemFloatFooterBinding>,
        item: Any?
    ) {
        // Stopped uses this module's paused string in grey; Playing uses the recording string from
        // the international module in blue.
        when (state) {
            FooterState.Stopped -> {
                holder.binding.tvTips.text =
                    BaseApp.context().getString(com.rendania.module_translate.R.string.translate_paused)
                holder.binding.tvTips.setTextColor(Color.parseColor("#FF595959"))
            }

            FooterState.Playing -> {
                holder.binding.tvTips.text =
                    BaseApp.context().getString(R.string.lt_in_record_start)
                holder.binding.tvTips.setTextColor(Color.parseColor("#FF097AEC"))
            }

            else -> {}
        }
        // Hiding is applied here on the root view through isVisible, where false means GONE.
        holder.binding.root.isVisible = visible
    }

}
