/*
 * Parcelable time span with a fixed start and a mutable end and duration.
 */
package com.rendania.upup.comm.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DurationBean(
    val startTime: Long,
    var endTime: Long,
    var duration: Long
) : Parcelable
