package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 翻译说明item
 */
@Parcelize
data class TranslateIntroData(
    val title: String,
    val assetsPath: String
) : Parcelable
