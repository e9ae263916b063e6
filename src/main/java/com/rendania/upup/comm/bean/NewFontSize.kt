/*
 * Three parcelable font size choices: Small, Default and Large.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NewFontSize:Parcelable {
    Small, Default, Large
}
