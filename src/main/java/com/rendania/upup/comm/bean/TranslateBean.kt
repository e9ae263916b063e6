/*
 * Parcelable translation result for a session, whose source and target text default to "..." and
 * whose isLast flag Room is told to ignore.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslateBean(
    var session:Long=-1,
    @Ignore
    var isLast:Boolean=false,
    var resultText: String? = "...",
    var targetText: String? = "...",
) : Parcelable
