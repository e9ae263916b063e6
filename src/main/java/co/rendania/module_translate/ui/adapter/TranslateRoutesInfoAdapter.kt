/*
 * Lists routes as numbered labels and lets a click make one of them the only selected route.
 * Binding reads each Route's isChecked flag to pick the text color and check icon. A child click
 * rewrites those flags and redraws the whole list, so the selection lives in the items themselves
 * and survives rebinding.
 */
package co.rendania.module_translate.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.TranslateLayoutRoutesInfoItemBinding
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.bean.Route
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getColor
import com.rendania.upup.comm.utils.getText

class TranslateRoutesInfoAdapter : CommonAdapter<Route, TranslateLayoutRoutesInfoItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TranslateLayoutRoutesInfoItemBinding =
        TranslateLayoutRoutesInfoItemBinding.inflate(inflater)

    override fun onBindViewHolder(holder: BindingViewHolder<TranslateLayoutRoutesInfoItemBinding>, position: Int, item: Route?) {
        item?.let {
            // The number is the item's first equal position in items plus one, so the third route
            // shows 3.
            holder.binding.tvRoutes.text = getText(R.string.translate_routes_info).format(items.indexOf(it) + 1)
            if (it.isChecked) {
                holder.binding.tvRoutes.setTextColor(getColor(com.rendania.upup.comm.R.color.ps_color_FF0A85FF))
                holder.binding.ivChecked.visible()
            } else {
                holder.binding.tvRoutes.setTextColor(getColor(R.color.black))
                holder.binding.ivChecked.gone()
            }
        }
    }

    private fun updateDataStatus(position: Int) {
        items.forEach {
            it.isChecked = false
        }
        // Position must be a valid index into items or this throws. Every other flag is cleared
        // first, so exactly one route ends up checked.
        items[position].isChecked = true
        notifyDataSetChanged()
    }

    override fun onItemChildClick(v: View, position: Int) {
        super.onItemChildClick(v, position)
        updateDataStatus(position)
    }
}
