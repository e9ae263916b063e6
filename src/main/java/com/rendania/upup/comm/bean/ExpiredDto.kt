/*
 * Gson maps snake_case JSON keys onto this card record's time and duration fields.
 */
package com.rendania.upup.comm.bean

import com.google.gson.annotations.SerializedName

/**
 * Property gmtCreate is filled from the start_time key, not gmt_create.
 */
data class ExpiredDto(
    @SerializedName("card_type")
    val cardType: Int,
    @SerializedName("duration")
    val duration: Float,
    @SerializedName("expire_time")
    val expireTime: String,
    @SerializedName("start_time")
    val gmtCreate: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("total_duration")
    val totalDuration: Float,
    @SerializedName("used_duration")
    val usedDuration: Float
)
