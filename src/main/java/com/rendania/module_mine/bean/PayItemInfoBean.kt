/*
 * Holds the fields of one payment item, with a mutable isSelected flag, and can be passed between
 * Android components as a Parcelable.
 */
package com.rendania.module_mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayItemInfoBean(
    val channel: List<Int>,
    val duration: Double,
    val expireTime: String?,
    val gmtCreate: String,
    val gmtModify: String,
    val goodsName: String,
    val goodsType: Int,
    val id: Long,
    val isDelete: Boolean,
    val isOnSale: Boolean,
    val mark: String,
    val order: Int,
    val oriPrice: Double?,
    val pageNum: Int?,
    val pageSize: Int?,
    val price: Double,
    val queryChannel: String?,
    val subsFlag: Int,
    val superscript: Map<String, String>?,
    val validDate: Int,
    val validDateUnit: Int,
    var isSelected: Boolean = false,
) : Parcelable
