/*
 * Parcelable enum of login methods, where each label string matches its constant's name.
 */
package com.rendania.upup.comm.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class LoginMethod(var method: String) : Parcelable {
    Google("Google"),
    Email("Email"),
    Wechat("Wechat"),
    Unknown("Unknown")
}
