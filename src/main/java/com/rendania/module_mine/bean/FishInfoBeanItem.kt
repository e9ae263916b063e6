/*
 * Holds one goods record with its name, type, prices, points, sale and delete flags.
 * googleGoodsItem is the one mutable field; it starts null, so a Play Billing ProductDetails can
 * be attached after construction.
 */
package com.rendania.module_mine.bean

import com.android.billingclient.api.ProductDetails

data class FishInfoBeanItem(
    val channel: Int,
    val currency: String,
    val gmtCreate: String,
    val gmtModify: String,
    val goodsName: String,
    val goodsType: Int,
    val id: Long,
    val isDelete: Boolean,
    val isOnSale: Boolean,
    val mark: String,
    val order: Int,
    val oriPrice: Double,
    val pageNum: Int,
    val pageSize: Int,
    val points: Int,
    val price: Double,
    var googleGoodsItem: ProductDetails? = null,
)
