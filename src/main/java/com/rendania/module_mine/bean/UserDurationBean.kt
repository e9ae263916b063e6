package com.rendania.module_mine.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 接口：获取用户时长信息
 *
 * @param duration 入参：用户剩余时长
 *
 */
@Parcelize
data class UserDurationBean(
    @SerializedName("data")
    val duration: Float
): Parcelable
