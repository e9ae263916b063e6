/*
 * Parcelable set of three fixed on/off flags for log, opus and speech translation.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwitchBean(
    val log:Boolean,
    val opus: Boolean,
    val speechTranslation:Boolean,
) : Parcelable {}
