/*
 * Three font size choices, made Parcelable through the @Parcelize annotation.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FontSize: Parcelable{
    Small,Default,Large
}
