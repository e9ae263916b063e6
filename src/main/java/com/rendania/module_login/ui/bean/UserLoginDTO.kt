/*
 * Gson maps these fields to the JSON keys given in each SerializedName annotation, so the Kotlin
 * property names never reach the serialized output.
 */
package com.rendania.module_login.ui.bean

import com.google.gson.annotations.SerializedName

data class UserLoginDTO(
    @SerializedName("version") //当前应用的版本
    val appVersion: String,
    @SerializedName("systemVersion")
    val deiceSystemVersion: String,
    @SerializedName("deviceType")
    val deviceSystemName: String,
    @SerializedName("lang")
    val language: String,
    @SerializedName("userId")
    val userId: Long
)
