/*
 * Shows a list of entries, each with a price, a points count and a selected marker. Each bind
 * reads the current pay method from MineManager and shows either the local-currency price or the
 * formatted store price. Clicking an unselected row moves the single selection flag onto it
 * through changeSelectedStatus, which rebinds all rows, and then forwards the click to
 * onItemClick. Clicking the selected row only reports the click to the Sensors Data tracker.
 */
package com.rendania.module_mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.rendania.module_mine.R
import com.rendania.module_mine.bean.FishInfoVo
import com.rendania.module_mine.databinding.MineLayoutFishItemBinding
import com.rendania.module_mine.tools.MineManager
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getDrawable

class FishInfoAdapter: CommonAdapter<FishInfoVo, MineLayoutFishItemBinding>() {

    private var mPayMethod: Int = 1

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MineLayoutFishItemBinding {
        return MineLayoutFishItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<MineLayoutFishItemBinding>, position: Int, item: FishInfoVo?) {
        item?.run {
            // Reloaded from MineManager on every bind, so it replaces both the default of 1 and
            // any value set through setPayMethod.
            mPayMethod = MineManager.getPayMethod()
            // A negative price renders as "--"; a price of 6 renders as "￥6".
            val priceSJ = if(item.fishInfoBean.price >= 0) "￥"+item.fishInfoBean.price else "--"
            // Shows "--" when there is no googleGoodsItem; otherwise shows its one-time offer's
            // formatted price.
            val priceGoogle = if(item.fishInfoBean.googleGoodsItem != null) item.fishInfoBean.googleGoodsItem?.oneTimePurchaseOfferDetails?.formattedPrice.toString() else "--"
            // Pay methods other than 1 and 2 leave tvFishPrice untouched.
            when(mPayMethod){
                1 -> {
                    holder.binding.tvFishPrice.text = priceSJ
                }
                2 -> {
                    holder.binding.tvFishPrice.text = priceGoogle
                }
            }
            holder.binding.tvFishCount.text = item.fishInfoBean.points.toString()
            showUiBySelected(item.isSelected, holder.binding)

            // The listener is reassigned on every bind, so it captures the current item rather
            // than one from a recycled row.
            holder.binding.clRoot.setOnClickListener { onFishItemClick(item,
                this@FishInfoAdapter, it) }
        }
    }

    private fun showUiBySelected(selected: Boolean, binding: MineLayoutFishItemBinding) {
        if(selected){
            binding.ivSelected.visible()
            binding.clRoot.background = getDrawable(R.drawable.mine_fish_item_bg)
        }else{
            binding.ivSelected.gone()
            binding.clRoot.background = getDrawable(R.drawable.mine_fish_unchecked_bg)
        }
    }

    /**
     * Sets isSelected only on the element at index and clears it on all others; an index of -1
     * clears every element. notifyDataSetChanged then redraws all rows.
     */
    fun changeSelectedStatus(index: Int){
        items.forEachIndexed { position, item ->
            item.isSelected = position == index
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the method and rebinds all rows; each bind then reads the method from MineManager
     * again.
     */
    fun setPayMethod(payMethod: Int) {
        mPayMethod = payMethod
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun onFishItemClick(
            vo: FishInfoVo,
            adapter: FishInfoAdapter,
            view: View
        ) {
            performFishItemClick(vo, adapter, view)
        }

        @SensorsDataInstrumented
        private fun performFishItemClick(
            vo: FishInfoVo,
            adapter: FishInfoAdapter,
            view: View
        ) {
            // Clicking the already selected item only records the click and returns, so
            // onItemClick is not fired for a choice that is already made.
            if (vo.isSelected) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // indexOf uses equals. If vo is not in items, the index is -1, which clears the
            // selection and passes -1 to onItemClick.
            adapter.changeSelectedStatus(adapter.items.indexOf(vo))
            adapter.onItemClick(view, adapter.items.indexOf(vo))

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
