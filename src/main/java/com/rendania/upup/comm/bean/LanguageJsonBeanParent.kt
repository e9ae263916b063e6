/*
 * Parcelable titled group of LanguageJsonBeanChild entries with a nullable code; the title
 * defaults to empty.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageJsonBeanParent(
    val title: String = "",
    val data: MutableList<LanguageJsonBeanChild>,
    val code:String?
):Parcelable
