package com.rendania.module_mine.ui.activity

import android.app.AlertDialog
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.rendania.module_mine.R
import com.rendania.module_mine.bean.FishInfoBeanItem
import com.rendania.module_mine.bean.PayResultBean
import com.rendania.module_mine.databinding.ActivityMinePayBinding
import com.rendania.module_mine.databinding.DialogTitlePaySuccessBinding
import com.rendania.module_mine.tools.MineManager
import com.rendania.module_mine.ui.adapter.PayInfoAdapter
import com.rendania.module_mine.ui.fragment.BottomPayFragment
import com.rendania.module_mine.ui.fragment.BottomRechargeFragment
import com.rendania.module_mine.ui.vm.MinePayViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.R as CommR
import com.rendania.upup.comm.helper.WeChatHelper
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import dagger.hilt.android.AndroidEntryPoint

/**
 * Buys duration goods with fish coins. A balance short of the chosen goods opens the recharge
 * sheet, which buys coins through WeChat Pay or Google Play; coins are credited only by the
 * server once it has verified the payment.
 */
@AndroidEntryPoint
class MinePayActivity : Hilt_MinePayActivity<ActivityMinePayBinding, MinePayViewModel>() {

    override val mViewModel: MinePayViewModel by viewModels()

    private val payAdapter by lazy { PayInfoAdapter() }

    /** The balance as the server last gave it. */
    var currentFish: Int = 0
        private set

    private var paySheet: BottomPayFragment? = null
    private var rechargeSheet: BottomRechargeFragment? = null

    /** The coin goods of the open recharge sheet, with their Play products once Play gave them. */
    private var fishItems: List<FishInfoBeanItem> = emptyList()

    /** The coin goods item a Play purchase is under way for. */
    private var purchasingItem: FishInfoBeanItem? = null

    /** The Play purchase whose receipt the server is checking; consumed once the server accepts it. */
    private var purchaseToken: String? = null

    private lateinit var billingClient: BillingClient

    override fun ActivityMinePayBinding.initView() {
        toolbar.changeTitleText(getString(R.string.mine_pay_title))
        rvPayInfo.layoutManager = LinearLayoutManager(this@MinePayActivity)
        rvPayInfo.adapter = payAdapter
        tvInstructionTitle.setText(R.string.mine_fish_pay_duration)
        tvInstruction.text = getString(CommR.string.mine_fish_balance, "0")
        billingClient = BillingClient.newBuilder(this@MinePayActivity)
            .setListener { result, purchases -> handlePurchasesUpdated(this@MinePayActivity, result, purchases) }
            .enablePendingPurchases()
            .build()
    }

    override fun initListener() {
        mBinding.tvPayNow.setOnClickListener { `initListener$lambda$0`(this, it) }
    }

    override fun initObserve() {
        mViewModel.payItemsLiveData.observe(this) { state ->
            state.data?.let { goods ->
                // The first goods item the user doesn't hold yet starts chosen.
                if (goods.none { it.isSelected }) goods.firstOrNull { it.subsFlag == 0 }?.isSelected = true
                payAdapter.submitList(goods)
            }
        }
        mViewModel.fishCoinLiveData.observe(this) { state ->
            state.data?.let {
                currentFish = it.remaining.toInt()
                mBinding.tvInstruction.text = getString(CommR.string.mine_fish_balance, "$currentFish")
            }
        }
        mViewModel.payResultLiveData.observe(this, ::onPayResult)
        mViewModel.fishItemsLiveData.observe(this) { state ->
            state.data?.let {
                fishItems = it
                rechargeSheet?.dealFishItems(it)
                queryGoogleProducts()
            }
        }
        mViewModel.wechatOrderLiveData.observe(this) { state ->
            val order = state.data
            if (order == null) {
                showToast(getString(CommR.string.mine_pay_failed))
            } else if (!WeChatHelper.pay(order.appid, order.partnerid, order.prepayid, order.noncestr, order.timestamp, order.sign)) {
                showToast(getString(CommR.string.mine_please_install_wechat_then_pay))
            }
        }
        mViewModel.googleReceiptLiveData.observe(this) { state ->
            // The receipt request hands on the server's data unchecked: none means not verified.
            if (state.status == StateData.DataStatus.SUCCESS && state.data != null) {
                purchaseToken?.let {
                    billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(it).build()) { _, _ -> }
                }
                showToast(getString(CommR.string.mine_recharge_success))
                mViewModel.reqCurrentFishCoin()
            } else {
                showToast(getString(CommR.string.mine_recharge_fail))
            }
        }
    }

    override fun initRequestData() {
        mViewModel.reqPayItems()
        mViewModel.reqCurrentFishCoin()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                logD("pay billing setup: ${result.responseCode}")
                if (result.responseCode == BillingClient.BillingResponseCode.OK) queryGoogleProducts()
            }

            override fun onBillingServiceDisconnected() {
                logD("pay billing disconnected")
            }
        })
    }

    /** Asks Play for the coin goods' one-time products (ids: the goods ids). */
    private fun queryGoogleProducts() {
        if (fishItems.isEmpty() || !billingClient.isReady) return
        val products = fishItems.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.id.toString())
                .setProductType(BillingClient.ProductType.INAPP).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { result, details -> handleProductDetailsResponse(this, result, details) }
    }

    /** The confirm sheet for the chosen goods; paying with too few coins opens the recharge sheet instead. */
    private fun onPayNowClick() {
        val item = payAdapter.items.firstOrNull { it.isSelected && it.subsFlag == 0 } ?: return
        paySheet = BottomPayFragment.newInstance(item, currentFish).apply {
            setOnConfirm {
                if (currentFish < item.price) {
                    dismiss()
                    showToast(getString(R.string.mine_pay_no_enough))
                    showRecharge()
                } else {
                    mViewModel.reqPayForDuration(item.id)
                }
            }
            show()
        }
    }

    private fun onPayResult(state: StateData<PayResultBean>) {
        val result = state.data
        if (result == null) {
            showToast(getString(CommR.string.mine_pay_failed))
            return
        }
        paySheet?.dismiss()
        mViewModel.reqCurrentFishCoin()
        mViewModel.reqPayItems()
        val title = DialogTitlePaySuccessBinding.inflate(layoutInflater)
        title.tvDurationValue.text = "+${(result.duration / 60f).let { if (it % 1f == 0f) it.toInt().toString() else "%.1f".format(it) }}"
        title.tvDurationUnit.text = getString(CommR.string.mine_duration_hour)
        AlertDialog.Builder(this)
            .setCustomTitle(title.root)
            .setMessage(getString(CommR.string.mine_pay_success_content))
            .setPositiveButton(CommR.string.common_ok, null)
            .show()
    }

    /** The recharge sheet: the coin goods, the balance, and WeChat Pay or Google Play. */
    fun showRecharge() {
        rechargeSheet = BottomRechargeFragment.newInstance(currentFish).apply {
            setOnFishPayCallback { item -> item?.let { recharge(it) } }
            show()
        }
        mViewModel.reqFishRechargeItems()
    }

    /** Pays for coin goods by the chosen method; both end in the server's receipt check. */
    private fun recharge(item: FishInfoBeanItem) {
        val userId = LoginServiceImplWrap.getUserInfo()?.id ?: return
        if (MineManager.getPayMethod() == 1) {
            if (!WeChatHelper.isWechatInstalled()) {
                showToast(getString(CommR.string.mine_please_install_wechat_then_pay))
                return
            }
            mViewModel.reqOrderByWechat(userId, item.id)
            return
        }
        val product = item.googleGoodsItem
        if (product == null) {
            showToast(getString(CommR.string.mine_google_goods_failed_to_get))
            return
        }
        purchasingItem = item
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build())
        ).build()
        billingClient.launchBillingFlow(this, params)
    }

    override fun onDestroy() {
        BottomRechargeFragment.clear()
        billingClient.endConnection()
        super.onDestroy()
    }

    companion object {
        /** Pay now: the chosen goods' confirm sheet. */
        @JvmStatic
        fun `initListener$lambda$0`(activity: MinePayActivity, v: View) {
            activity.onPayNowClick()
        }

        /** Play's products for the coin goods: each goods item gets the product of its id. */
        @JvmStatic
        fun handleProductDetailsResponse(activity: MinePayActivity, result: BillingResult, list: List<*>) {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return
            val products = list.filterIsInstance<ProductDetails>().associateBy { it.productId }
            activity.runOnUiThread {
                activity.fishItems.forEach { it.googleGoodsItem = products[it.id.toString()] }
                activity.rechargeSheet?.dealFishItems(activity.mViewModel.fishItemsLiveData.value?.data)
            }
        }

        /**
         * Play's answer to a purchase: a purchased one goes to the server, which credits the coins
         * only when it verifies the receipt (the purchase is consumed after that).
         */
        @JvmStatic
        fun handlePurchasesUpdated(activity: MinePayActivity, result: BillingResult, list: List<*>?) {
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    val item = activity.purchasingItem ?: return
                    val userId = LoginServiceImplWrap.getUserInfo()?.id ?: return
                    list.orEmpty().filterIsInstance<Purchase>()
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .forEach { purchase ->
                            val price = item.googleGoodsItem?.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
                            activity.purchaseToken = purchase.purchaseToken
                            activity.mViewModel.reqReceiptByGoogle(userId, item.id, purchase.purchaseToken, price)
                        }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> showToast(activity.getString(CommR.string.mine_pay_cancel))
                else -> showToast(activity.getString(CommR.string.mine_pay_failed))
            }
        }
    }
}
