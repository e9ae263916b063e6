package com.android.billingclient.api

/**
 * Test-only answers Play would give: a one-time product and a purchased purchase of it. Only a
 * test may make billing say "paid"; the app's own code never does.
 */
object PlayAnswers {
    fun product(id: String, formattedPrice: String): ProductDetails = ProductDetails(
        """{"productId":"$id","type":"inapp","title":"$id","name":"$id","description":"",
           "oneTimePurchaseOfferDetails":{"priceAmountMicros":6000000,"priceCurrencyCode":"CNY","formattedPrice":"$formattedPrice"}}"""
    )

    fun purchased(id: String, token: String): Purchase = Purchase(
        """{"orderId":"GPA.0","packageName":"co.rendania.livetranslator","productId":"$id","purchaseTime":1,
           "purchaseState":0,"purchaseToken":"$token","acknowledged":false}""", "signature"
    )

    fun ok(): BillingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
}
