/*
 * Gson maps the JSON keys "expired" and "no_expired" onto two lists of entries.
 */
package com.rendania.upup.comm.bean

import com.google.gson.annotations.SerializedName

data class DurationInfoBean(
    @SerializedName("expired") val expiredDto: List<ExpiredDto>,
    @SerializedName("no_expired") val noExpiredDto: List<NoExpiredDto>
)
