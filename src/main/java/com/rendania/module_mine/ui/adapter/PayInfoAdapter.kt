/*
 * Turns each PayItemInfoBean into a pay option row with a duration label, a price, a subtitle
 * picked by locale, an optional struck-through original price, and a style set by subscription
 * flag and selection. Selection is single-choice state kept on the beans. A click on a row with
 * subsFlag 0 clears isSelected on every item, sets it on that row and rebinds the whole list.
 * showUiBySubStatus then reads isSelected to pick the background.
 */
package com.rendania.module_mine.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendania.module_mine.R
import com.rendania.module_mine.bean.PayItemInfoBean
import com.rendania.module_mine.databinding.MineLayoutPayItemBinding
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getColor
import com.rendania.upup.comm.utils.getDrawable
import java.util.Locale

class PayInfoAdapter : CommonAdapter<PayItemInfoBean, MineLayoutPayItemBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MineLayoutPayItemBinding {
        return MineLayoutPayItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<MineLayoutPayItemBinding>,
        position: Int,
        item: PayItemInfoBean?
    ) {

        // A null item binds nothing, so the recycled row keeps its previous content.
        if (item == null) return

        // Both numbers go through toInt before toString, so only whole numbers are shown.
        holder.binding.tvPriceMonth.text =
            ConvertUtil.getDurationUnit(item.goodsType, item.validDate, item.validDateUnit,item.duration.toInt().toString())
        holder.binding.tvPriceFish.text = item.price.toInt().toString()
        // The superscript map is keyed by language. On en, ko and zh devices the device language
        // is the key, and any other language (e.g. "fr") uses the "en" entry. A null map leaves
        // the subtitle text untouched.
        item.superscript?.apply {
            if (isShowEn()) {
                holder.binding.tvSubTitle.text = this["en"]
            } else {
                holder.binding.tvSubTitle.text = this[Locale.getDefault().language]
            }
        }

        // Visibility follows the text actually set, so a missing key also hides the subtitle.
        if (holder.binding.tvSubTitle.text.isNullOrEmpty()) {
            holder.binding.tvSubTitle.gone()
        } else {
            holder.binding.tvSubTitle.visible()
        }

        item.oriPrice?.apply {
            holder.binding.tvOriPrice.visible()
            // OR keeps the view's existing paint flags and only adds strike-through.
            holder.binding.tvOriPrice.paintFlags =
                holder.binding.tvOriPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.tvOriPrice.text = this.toInt().toString()
        } ?: kotlin.run {
            holder.binding.tvOriPrice.gone()
        }

        holder.binding.clRoot.setOnClickListener {
            // Only rows with subsFlag 0 react. Clearing every item first keeps at most one
            // selected. The full rebind lets the previously selected row restyle too.
            if (item.subsFlag == 0) {
                for (i in 0 until items.size) {
                    items[i].isSelected = false
                }
                item.isSelected = true
                notifyDataSetChanged()
            }
        }
        // Runs after the texts are set and only changes styling and the visibility of tvPaid and
        // tvPriceFish.
        showUiBySubStatus(item.subsFlag != 0, holder.binding, item)
    }

    /**
     * True for any language other than en, ko and zh, meaning the "en" subtitle entry is used.
     */
    private fun isShowEn(): Boolean {
        return !(
                Locale.getDefault().language == "en" ||
                        Locale.getDefault().language == "ko" ||
                        Locale.getDefault().language == "zh"
                )
    }

    private fun showUiBySubStatus(
        subStatus: Boolean,
        binding: MineLayoutPayItemBinding,
        item: PayItemInfoBean
    ) {
        // A nonzero subsFlag gets the paid look, with tvPaid shown and tvPriceFish gone.
        // Unselected and selected rows differ only in root background, mine_paid_item_bg versus
        // mine_pay_item_bg.
        if (subStatus) {
            // Clearing the flag means a row with a nonzero subsFlag never stays selected.
            item.isSelected = false
            binding.clRoot.background = getDrawable(R.drawable.mine_paid_item_bg)
            binding.tvOriPrice.backgroundTintList = (ColorStateList.valueOf(getColor(R.color.color_FFEBEBEB)))
            binding.tvPaid.visible()
            binding.tvPriceFish.gone()
            binding.tvOriPrice.setTextColor(getColor(com.rendania.upup.comm.R.color.comm_color_FF595959))
            binding.tvPriceMonth.setTextColor(getColor(com.rendania.upup.comm.R.color.mine_ff8c8c8c))
            binding.tvSubTitle.setTextColor(getColor(com.rendania.upup.comm.R.color.mine_ff8c8c8c))
        } else if (!item.isSelected) {
            binding.tvOriPrice.backgroundTintList = (ColorStateList.valueOf(getColor(R.color.color_FFFFCF66)))
            binding.clRoot.background = getDrawable(R.drawable.mine_paid_item_bg)
            binding.tvPaid.gone()
            binding.tvPriceFish.visible()
            binding.tvOriPrice.setTextColor(getColor(R.color.color_FFAD4507))
            binding.tvPriceMonth.setTextColor(getColor(com.rendania.upup.comm.R.color.black))
            binding.tvSubTitle.setTextColor(getColor(com.rendania.upup.comm.R.color.black))
        } else {
            binding.tvOriPrice.backgroundTintList = (ColorStateList.valueOf(getColor(R.color.color_FFFFCF66)))
            binding.clRoot.background = getDrawable(R.drawable.mine_pay_item_bg)
            binding.tvPaid.gone()
            binding.tvPriceFish.visible()
            binding.tvOriPrice.setTextColor(getColor(R.color.color_FFAD4507))
            binding.tvPriceMonth.setTextColor(getColor(com.rendania.upup.comm.R.color.black))
            binding.tvSubTitle.setTextColor(getColor(com.rendania.upup.comm.R.color.black))
        }
    }
}
