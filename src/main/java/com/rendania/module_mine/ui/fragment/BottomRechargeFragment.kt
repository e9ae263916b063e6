/*
 * Bottom sheet for buying fish coins: it shows the current coin count, a grid of recharge items,
 * pay-method radio buttons and a confirm button. newInstance stores the coin count and keeps the
 * dialog in a static field. The init block binds the layout, and binding runs initView, which
 * wires all listeners. dealFishItems fills the adapter and preselects index 1. Item clicks and
 * pay-method changes both go through setChosenItem or changeRechargeAmount, which relabel the
 * confirm button with the price. Confirm hands the chosen item's bean to payCallback, and clear
 * drops both callbacks and the static reference.
 */
package com.rendania.module_mine.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.rendania.module_mine.R
import com.rendania.module_mine.bean.FishInfoBean
import com.rendania.module_mine.bean.FishInfoBeanItem
import com.rendania.module_mine.bean.FishInfoVo
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.module_mine.tools.MineManager
import com.rendania.module_mine.ui.adapter.FishInfoAdapter
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.dp2px
import com.rendania.upup.base.ktx.dp2pxF
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.comm.R as CommR
import com.rendania.upup.comm.button.CommonButton
import com.rendania.upup.comm.utils.AppInstallChecker
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration

import io.github.armcha.autolink.AutoLinkTextView

class BottomRechargeFragment : BottomDialog() {

    private var chosenItem: FishInfoVo? = null
    /**
     * Starts at 1 to match the item dealFishItems preselects; changeRechargeAmount does nothing
     * until the list holds more than this many items.
     */
    private var chosenPosition = 1 // 当前选中Item的位置
    private var payCallback: ((FishInfoBeanItem?) -> Unit)? = null
    private var chosenItemCallback: ((FishInfoVo) -> Unit)? = null
    private var currentFishCoin: Int = 0
    private val adapter by lazy { FishInfoAdapter() }
    private var cbConfirm: CommonButton? = null

    /**
     * Built lazily for setCustomView in init; onBind calls initView each time the layout is bound,
     * so listeners are attached there rather than in the constructor.
     */
    private val customView: OnBindView<BottomDialog> by lazy {
        object : OnBindView<BottomDialog>(R.layout.fragment_bottom_recharge) {
            override fun onBind(dialog: BottomDialog, v: View) {
                initView(v)
            }
        }
    }

    companion object {
        /**
         * Holds only the most recent newInstance result; an earlier dialog is no longer reachable
         * through getInstance.
         */
        private var instance: BottomRechargeFragment? = null

        fun clear() {
            instance?.payCallback = null
            instance?.chosenItemCallback = null
            instance = null
        }

        fun getInstance(): BottomRechargeFragment? {
            return instance
        }

        @JvmStatic
        fun newInstance(currentFish: Int): BottomRechargeFragment {
            val fragment = BottomRechargeFragment()
            // Must be set before binding, because initView reads it once into tv_fish_current and
            // never refreshes it.
            fragment.currentFishCoin = currentFish
            instance = fragment
            return instance!!
        }
    }

    init {
        setRadius(16f.dp2pxF)
        maskColor = Color.parseColor("#A1000000")
        setCustomView(customView)
    }

    internal fun initView(view: View) {
        view.apply {
            val ivClose = findViewById<ImageView>(R.id.iv_close)
            val rvRechargeData = findViewById<RecyclerView>(R.id.rv_recharge_data)
            val tvFishCurrent = findViewById<TextView>(R.id.tv_fish_current)
            val tvRechargeTips = findViewById<AutoLinkTextView>(R.id.tv_recharge_tips)
            val rbWeChatPay = findViewById<RadioButton>(R.id.radio_we_chat_pay)
            val rbGooglePay = findViewById<RadioButton>(R.id.radio_google_pay)
            val radioGroup = findViewById<RadioGroup>(R.id.mine_radiogroup)
            cbConfirm = findViewById(R.id.cb_confirm)
            ConvertUtil.initAutoLinkTextView(tvRechargeTips)
            ivClose.setOnClickListener(View.OnClickListener {
                this@BottomRechargeFragment.dismiss()
            })
            // Three columns with 12dp spacing, edges included.
            rvRechargeData.addItemDecoration(GridSpacingItemDecoration(3, 12f.dp2px,true))
            // 设备不支持 Google Play 就隐藏 google 支付方式
            if (!AppInstallChecker.checkGoogle()) rbGooglePay.gone()
            //根据之前选择的支付方式，默认选中对应的单选按钮
            when (MineManager.getPayMethod()) {
                1 ->rbWeChatPay.isChecked = true
                2 ->rbGooglePay.isChecked = true
            }
            // Registered after the defaults are restored, so restoring the saved method neither
            // writes it back nor relabels the button.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (rbWeChatPay.isChecked) {
                    MineManager.setPayMethod(1)
                    adapter.setPayMethod(1)
                }
                else if (rbGooglePay.isChecked) {
                    MineManager.setPayMethod(2)
                    adapter.setPayMethod(2)
                }
                changeRechargeAmount()
            }
            adapter.setOnItemClickListener { adapter, view, position ->
                setChosenItem(position)
            }
            tvFishCurrent.text = BaseApp.context().getString(CommR.string.mine_fish,"$currentFishCoin")
            rvRechargeData.adapter = adapter
            cbConfirm?.setOnClickListener { v ->
                // 500 ms 内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is shared through ViewClickDelay; for example, a click at 1000 ms
                // followed by one at 1300 ms is dropped because 300 is not over 500. Checkable
                // views skip the check, and the callback gets null if no item was chosen.
                if (currentTimeMillis - ViewClickDelay.lastClickTime > 500L || v is Checkable) {
                    ViewClickDelay.lastClickTime = currentTimeMillis
                    payCallback?.invoke(chosenItem?.fishInfoBean)
                }
            }
        }
    }

    /**
     * 设置默认选中的位置
     */
    private fun setChosenItem(chosenPosition: Int) {
        // Indexes the adapter list directly, and the chosen-item callback fires only for a
        // non-null element.
        chosenItem = adapter.items[chosenPosition]
        chosenItem?.let {
            chosenItemCallback?.invoke(it)
        }
        this@BottomRechargeFragment.chosenPosition = chosenPosition
        changeRechargeAmount()
    }

    /**
     * 设置选中Item
     */
    fun dealFishItems(fishInfoBean: FishInfoBean? = null) {
        fishInfoBean?.let { // dto -> vo
            adapter.submitList(ConvertUtil.fishDtoToVo(it))
            // Needs at least two items because index 1 is preselected; with a single item nothing
            // is chosen and chosenItem stays null.
            if (adapter.items!=null && adapter.items.size>1) {
                (adapter.items[1] as FishInfoVo).isSelected = true
                setChosenItem(1)
            }
        }
    }

    /**
     * 修改充值金额
     */
    private fun changeRechargeAmount() {
        // Example: with one item and chosenPosition 1, size 1 ≤ 1 returns early and the label is
        // left unchanged.
        if (chosenPosition < 0) return
        if (adapter?.items?.size!! <= chosenPosition) return
        cbConfirm?.setText(
            if (MineManager.getPayMethod() == 1) {
                BaseApp.context().getString(CommR.string.mine_recharge_now, BaseApp.context().getString(R.string.mine_price_unit,ConvertUtil.formatPrice((adapter.items[chosenPosition] as FishInfoVo).fishInfoBean.price)))
            } else {
                BaseApp.context().getString(CommR.string.mine_recharge_now, adapter.items[chosenPosition].fishInfoBean?.googleGoodsItem?.oneTimePurchaseOfferDetails?.formattedPrice)
            }
        )
    }

    fun setChosenItemCallback(action: (FishInfoVo) -> Unit) {
        this.chosenItemCallback = action
    }

    /**
     * Called from the confirm button with the chosen item's bean, or with null when none is
     * chosen.
     */
    fun setOnFishPayCallback(action: (FishInfoBeanItem?) -> Unit) {
        this.payCallback = action
    }

}
