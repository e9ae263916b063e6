/*
 * Parcelable speech message with a start flag, optional text and a session id defaulting to -1.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpeakMsgBean(
    var isStart: Boolean = true,
    var speakText: String? = "",
    var session:Long=-1,
) : Parcelable
