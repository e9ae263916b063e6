/*
 * Login payload for Gson; serialized keys differ from property names, e.g. deviceSystemName is
 * written as deviceType.
 */
package com.rendania.module_home.ui.bean

import com.google.gson.annotations.SerializedName

data class UserLoginDTO(
    @SerializedName("version") val appVersion: String,
    @SerializedName("systemVersion") val deiceSystemVersion: String,
    @SerializedName("deviceType") val deviceSystemName: String,
    @SerializedName("lang") val language: String,
    @SerializedName("userId") val userId: Long
)
