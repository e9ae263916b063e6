/*
 * Parcelable pairing of a language code with its language text.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageJsonBeanChild(
    val code: String,
    val language: String
):Parcelable
