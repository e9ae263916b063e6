package com.rendania.module_mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 当前使用的时长权益
 */
@Parcelize
data class CurrentUsedDurationBean(
    val type: CardType,
    val totalDuration: Int,
    val usedDuration: Int,
    val startTime: String = "",//权益生效时间
    val expiredTime: String,//权益过期时间
    val exactlyEndTime: String = "",
    val name: String,//当前使用权益名称
    var isUsingCard: Boolean = false//是否正在使用
) : Parcelable
