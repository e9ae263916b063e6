/*
 * Holds one card record of a user as an immutable value, keeping times as strings and durations as
 * floats.
 */
package com.rendania.module_mine.bean

/**
 * Only duration may be omitted when constructing; it defaults to 0f.
 */
data class NoExpiredDto(
    val account: Any,
    val cardId: Int,
    val cardIds: Any,
    val cardType: Int,
    val expireTime: String,
    val forbidFlag: Any,
    val gmtCreate: String,
    val gmtModify: String,
    val goodsId: Long,
    val id: Long,
    val isDelete: Boolean?,
    val subsFlag: Int,
    val totalDuration: Float,
    val usedDuration: Float,
    val duration: Float = 0f,
    val remainDuration: Float,
    val userId: Long,
    val validDate: Int
)
