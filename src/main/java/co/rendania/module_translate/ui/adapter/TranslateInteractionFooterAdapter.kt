/*
 * Runs the same two-state footer as TranslateFooterAdapter, but reports each change as a targeted
 * notification at position 0 instead of a full refresh, and draws its tip in white for both
 * states.
 */
package co.rendania.module_translate.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.ItemLiveFooterBinding
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.ui.CommonSingleItemAdapter

class TranslateInteractionFooterAdapter : CommonSingleItemAdapter<Any, ItemLiveFooterBinding>() {
    enum class FooterState {
        Stopped,
        Playing
    }

    private var state: FooterState = FooterState.Stopped
    private var visible: Boolean = true

    fun setState(newState: FooterState) {
        if (this.state == newState) return
        this.state = newState
        // Only a visible footer is rebound; a hidden one keeps the state for when show() runs.
        if (visible) {
            notifyItemChanged(0)
        }
    }

    fun show() {
        if (visible) return
        visible = true
        // show and hide announce position 0 as inserted or removed, and the bind also sets the
        // root's visibility from the same flag.
        notifyItemInserted(0)
    }

    fun hide() {
        if (!visible) return
        visible = false
        notifyItemRemoved(0)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLiveFooterBinding {
        return ItemLiveFooterBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: CommonSingleItemAdapter.BindingViewHolder<ItemLiveFooterBinding>,
        item: Any?
    ) {
        when (state) {
            FooterState.Stopped -> {
                holder.binding.tvTips.text =
                    BaseApp.context().getString(R.string.translate_paused)
            }

            FooterState.Playing -> {
                // Playing shows a fixed literal rather than a string resource.
                holder.binding.tvTips.text = "..."
            }

            else -> {}
        }
        holder.binding.tvTips.setTextColor(Color.WHITE)
        holder.binding.root.isVisible = visible
    }

}
