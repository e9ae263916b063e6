/*
 * Holds user account fields as an immutable value that Android components can pass to each other
 * through a Parcel.
 */
package com.rendania.upup.comm.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor; only id, registerType and type are
 * non-null.
 */
@Parcelize
data class UserBean(
    val authCode: String?,
    val authToken: String?,
    val avatar: String?,
    val code: String?,
    val email: String?,
    val gmtCreate: String?,
    val gmtModify: String?,
    val id: Long,
    val isDelete: Boolean?,
    val nickname: String?,
    val optType: String?,
    val password: String?,
    val registerType: Int,
    val type: Int,
    val gender: Int?,
    val thirdUni: String?,
    val thirdUniHash: Long?,
    val logoffToken: String?,
    val registerReward: Int?,
    val imId: String?,
    val scene: String?
) : Parcelable {
}
