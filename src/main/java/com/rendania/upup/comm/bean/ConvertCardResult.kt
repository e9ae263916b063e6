/*
 * Holds one response: status code, description and success flag beside the card's record fields,
 * with all timestamps as strings.
 */
package com.rendania.upup.comm.bean

/**
 * Only cardType is nullable.
 */
data class ConvertCardResult(
    val account: Any,
    val cardId: String,
    val code: Int,
    val desc: String,
    val cardType: Int?,
    val expireTime: String,
    val forbidFlag: String,
    val gmtCreate: String,
    val gmtModify: String,
    val id: Int,
    val isDelete: String,
    val reason: Any,
    val reasonCode: Any,
    val success: Boolean,
    val totalDuration: String,
    val usedDuration: String,
    val userId: Long,
    val validDate: String
)
