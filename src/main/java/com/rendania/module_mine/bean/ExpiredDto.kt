/*
 * One expired duration record with its card, timing and usage figures; cardIds, pageNum and
 * pageSize are typed Any, so their shape is not fixed here.
 */
package com.rendania.module_mine.bean

data class ExpiredDto(
    val account: String,
    val cardId: Int,
    val cardIds: Any,
    val cardType: Int,
    val duration: Int,
    val expireTime: String,
    val forbidFlag: Boolean,
    val gmtCreate: String,
    val gmtModify: String,
    val id: Long,
    val isDelete: Boolean?,
    val pageNum: Any,
    val pageSize: Any,
    val totalDuration: Float,
    val usedDuration: Float,
    val remainDuration: Float,
    val userId: Long,
    val validDate: Int
)
