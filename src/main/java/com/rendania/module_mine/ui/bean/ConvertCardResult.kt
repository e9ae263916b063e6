/*
 * Holds one card conversion result as an immutable value whose equality, hashing and copying cover
 * every constructor property.
 */
package com.rendania.module_mine.ui.bean

/**
 * Only cardType may be null; account, reason and reasonCode accept any non-null object.
 */
data class ConvertCardResult(
    val account: Any,
    val cardId: String,
    val cardType: Int?,
    val code: Int,
    val desc: String,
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
