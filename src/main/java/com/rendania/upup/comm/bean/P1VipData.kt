/*
 * Carries a card's status, issue schedule and issue count as Gson maps them from snake_case JSON
 * keys, keeping every time value as an unparsed String.
 */
package com.rendania.upup.comm.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike NoExpiredDto, no field here has a default value, so callers building it directly must
 * pass every argument.
 */
data class P1VipData(
    @SerializedName("card_id")
    val cardId: String,
    @SerializedName("card_status")
    val cardStatus: Int,
    @SerializedName("activated_time")
    val activatedTime: String,
    @SerializedName("last_issued_time")
    val lastIssuedTime: String,
    @SerializedName("next_issued_time")
    val nextIssuedTime: String,
    @SerializedName("valid_time")
    val validTime: String,
    @SerializedName("issued_count")
    val issuedCount: Int,
    @SerializedName("create_time")
    val createTime: String
)
