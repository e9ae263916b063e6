/*
 * A bottom sheet that sets the price of one duration goods against the fish-coin balance.
 * newInstance stores the goods and the balance. The init block sets the corners, the mask and the
 * custom layout, and the layout's onBind fills the texts from those fields. Confirm runs the
 * action given to setOnConfirm, and close dismisses the sheet. If item is still null when the
 * layout binds, the texts stay as laid out.
 */
package com.rendania.module_mine.ui.fragment

import android.graphics.Color
import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.rendania.module_mine.R
import com.rendania.module_mine.bean.PayItemInfoBean
import com.rendania.module_mine.databinding.FragmentBottomPayBinding
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.dp2pxF
import com.rendania.upup.comm.R as CommR

/**
 * The pay-confirm sheet (fragment_bottom_pay): the chosen duration goods, its price in fish coins
 * and the current balance; confirm hands on to the pay screen.
 */
class BottomPayFragment : BottomDialog() {

    private var item: PayItemInfoBean? = null
    private var currentFish: Int = 0
    private var onConfirm: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(item: PayItemInfoBean, currentFish: Int): BottomPayFragment =
            BottomPayFragment().also {
                it.item = item
                it.currentFish = currentFish
            }
    }

    init {
        setRadius(16f.dp2pxF)
        maskColor = Color.parseColor("#A1000000")
        // initView runs from onBind rather than here, because init runs during construction,
        // before newInstance sets item and currentFish.
        setCustomView(object : OnBindView<BottomDialog>(R.layout.fragment_bottom_pay) {
            override fun onBind(dialog: BottomDialog, v: View) {
                initView(FragmentBottomPayBinding.bind(v))
            }
        })
    }

    private fun initView(binding: FragmentBottomPayBinding) {
        val context = BaseApp.context()
        val goods = item ?: return
        binding.tvTitle.text = context.getString(R.string.mine_pay_confirm)
        binding.tvPayItemNameTitle.text = context.getString(
            R.string.mine_pay_item_name,
            ConvertUtil.getDurationUnit(goods.goodsType, goods.validDate, goods.validDateUnit, goods.duration.toInt().toString())
        )
        // The price is truncated too: 19.9 shows as 19.
        binding.tvPayItemPriceTitle.text = context.getString(R.string.mine_pay_item_price, goods.price.toInt().toString())
        binding.tvPayItemCurrentTitle.text = context.getString(R.string.mine_fish_current, "$currentFish")
        // The comparison uses the full price. With price 19.9 and 19 coins, 19 < 19.9, so the
        // not-enough tip shows even though both texts read 19.
        binding.tvFishTip.setText(context.getString(if (currentFish < goods.price) R.string.mine_pay_no_enough else R.string.mine_pay_price))
        binding.cbConfirm.setText(context.getString(CommR.string.mine_pay_now))
        binding.ivClose.setOnClickListener { dismiss() }
        // Confirm does nothing until setOnConfirm has been called, and it leaves the sheet open.
        binding.cbConfirm.setOnClickListener { onConfirm?.invoke() }
    }

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }
}
