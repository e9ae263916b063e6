/*
 * Holds one card record that Gson reads from JSON, mapping snake_case keys onto Kotlin properties.
 */
package com.rendania.upup.comm.bean

import com.google.gson.annotations.SerializedName

/**
 * The property gmtCreate is filled from the "start_time" key, and only duration has a default, 0f.
 */
data class NoExpiredDto(
    @SerializedName("card_type")
    val cardType: Int,

    @SerializedName("expire_time")
    val expireTime: String,

    @SerializedName("start_time")
    val gmtCreate: String,
    @SerializedName("id")
    val id: Long,

    @SerializedName("total_duration")
    val totalDuration: Float,

    @SerializedName("used_duration")
    val usedDuration: Float,

    @SerializedName("duration")
    val duration: Float = 0f,
)
