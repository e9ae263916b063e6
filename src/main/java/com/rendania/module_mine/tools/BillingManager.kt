/*
 * Wraps a Play Billing client for subscription purchases. Calls must follow an order:
 * startConnection comes first, and only after its onReady fires should querySubscriptions fetch
 * ProductDetails and launchSubscription start a purchase with one of them. Purchase outcomes do
 * not come back from launchSubscription. Instead the client delivers them to onPurchasesUpdated,
 * which acknowledges completed ones. cleanup ends the connection.
 */
package com.rendania.module_mine.tools

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BillingManager(
    private val context: Context,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) : PurchasesUpdatedListener {

    /**
     * Registering this object as the listener is what routes every purchase result to
     * onPurchasesUpdated.
     */
    private val billingClient =
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

    fun startConnection(onReady: () -> Unit) {

        billingClient.startConnection(object : BillingClientStateListener {

            // onReady runs only on an OK setup result, and any other code is dropped without a
            // log, so the caller is never told.
            override fun onBillingSetupFinished(br: BillingResult) {
                if (br.responseCode == BillingClient.BillingResponseCode.OK)
                    onReady()
            }

            // This only logs, and the connection is not re-established here, so later calls need a
            // fresh startConnection.
            override fun onBillingServiceDisconnected() {
                logE("$GOOGLE_PAY_TAG google subscription disconnected...")
            }
        })
    }

    fun querySubscriptions(
        skuList: List<String>,
        onResult: (List<ProductDetails>) -> Unit
    ) {

        // Every id in skuList is queried as a subscription (SUBS) product.
        val product = QueryProductDetailsParams.newBuilder()
            .setProductList(
                skuList.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            ).build()

        billingClient.queryProductDetailsAsync(product) { br, list ->
            if (br.responseCode == BillingClient.BillingResponseCode.OK)
                onResult(list)
            else
                logE("$GOOGLE_PAY_TAG querySubscriptions error, code = ${br.responseCode}")
        }
    }

    fun launchSubscription(product: ProductDetails, activity: Activity) {
        // Uses the first offer only, and a product with no subscription offers, such as a one-time
        // product, returns without showing any purchase UI.
        val offerToken = product.subscriptionOfferDetails
            ?.firstOrNull()
            ?.offerToken ?: return

        val flow = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(offerToken)
                        .build()
                )
            ).build()

        billingClient.launchBillingFlow(activity, flow)
    }

    override fun onPurchasesUpdated(br: BillingResult, purchases: List<Purchase>?) {
        logD("$GOOGLE_PAY_TAG BillingResult = $br, purchases = $purchases")
        // Non-OK results such as a user cancel are only logged above, and an OK result with a null
        // purchase list does nothing.
        if (br.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.forEach { handlePurchase(it) }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and ones already acknowledged are skipped, so a purchase delivered
        // twice is acknowledged once, and the acknowledge result is ignored.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            !purchase.isAcknowledged
        ) {
            val ack = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(ack) {}
        }
    }

    fun cleanup() {
        billingClient.endConnection()
    }
}
