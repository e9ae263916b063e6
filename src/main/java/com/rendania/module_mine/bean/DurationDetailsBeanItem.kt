/*
 * Holds one record's fields as an immutable data class, so generated equals, hashCode and copy
 * cover every property listed.
 */
package com.rendania.module_mine.bean

/**
 * Nullable fields such as endTime, associatedUserId and reqSrc may be absent, while startTime,
 * desc and timeCost are always present.
 */
data class DurationDetailsBeanItem(
    val associatedEmail: String?,
    val associatedUserId: Long?,
    val commitFlag: Boolean,
    val complFlag: Boolean,
    val desc: String,
    val detailFlag: Boolean,
    val email: String,
    val endTime: String?,
    val gmtCreate: String,
    val gmtModify: String,
    val id: Long,
    val isDelete: Boolean,
    val modType: Int,
    val modelType: Int,
    val pageNum: Int,
    val pageSize: Int,
    val queryEndTime: String?,
    val queryStartTime: String?,
    val reqSrc: String?,
    val startTime: String,
    val timeCost: Float,
    val userId: Long,
)
