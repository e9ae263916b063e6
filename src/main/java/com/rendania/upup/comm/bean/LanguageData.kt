/*
 * Parcelable language entry with English, Korean and Chinese labels and area labels, plus a
 * mutable checked flag that defaults to false.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageData(
    val area: String,
    val code: String,
    val en: String,
    val en_area: String,
    val ko: String,
    val ko_area: String,
    val zh: String,
    val zh_area: String,
    var isChecked: Boolean = false
): Parcelable
