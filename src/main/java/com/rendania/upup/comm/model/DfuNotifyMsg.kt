/*
 * Parcelable firmware-update notice. Only stVersion, uri and version have defaults, so every other
 * field must be supplied.
 */
package com.rendania.upup.comm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DfuNotifyMsg(
    val stVersion: String = "",
    val force: Boolean,
    val id: Long,
    val isDelete: Boolean,
    val product: String,
    val type: Int,
    val upgrade: String,
    val uri: String = "",
    val version: String = ""
):Parcelable
