/*
 * Holds one Boolean flag that Gson reads and writes under the JSON key enable.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation for this class.
 */
@Parcelize
data class UserImprovementData(
    @SerializedName("enable")
    val enable: Boolean
) : Parcelable
