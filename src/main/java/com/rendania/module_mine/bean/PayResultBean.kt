/*
 * Immutable record of one payment result; the data class generates equality, hashing, toString and
 * copy from these constructor properties.
 */
package com.rendania.module_mine.bean

/**
 * Any-typed fields need casting before use; only isDelete, pageNum, pageSize, startTime and status
 * accept null.
 */
data class PayResultBean(
    val amount: Float,
    val duration: Float,
    val email: Any,
    val endTime: Any,
    val expireTime: String,
    val gmtCreate: Any,
    val gmtModify: Any,
    val goodsId: Long,
    val goodsName: String,
    val goodsPrice: Float,
    val goodsType: Int,
    val goodsValidDate: Int,
    val goodsValidDateUnit: Int,
    val id: Long,
    val isDelete: Boolean?,
    val localZoneId: String,
    val orderNo: String,
    val orderNoHash: Int,
    val pageNum: Any?,
    val pageSize: Any?,
    val quantity: Int,
    val startTime: String?,
    val status: String?,
    val userId: Long,
    val validDate: Int
)
