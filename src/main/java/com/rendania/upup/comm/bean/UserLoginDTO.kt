/*
 * Holds app, system, device, language and user id values that Gson writes under the annotated
 * keys.
 */
package com.rendania.upup.comm.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson uses the annotated keys, not the property names, so deviceSystemName is written as
 * deviceType.
 */
data class UserLoginDTO(
    @SerializedName("version")
    val appVersion:String,
    @SerializedName("systemVersion")
    val deiceSystemVersion:String,
    @SerializedName("deviceType")
    val deviceSystemName:String,
    @SerializedName("lang")
    val language:String,
    @SerializedName("userId")
    val userId:Long
)
