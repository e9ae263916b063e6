/*
 * Immutable record of a user's remaining amount.
 */
package com.rendania.module_mine.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class RemainBean(
    val email: String,
    val gmtCreate: String,
    val gmtModify: String,
    val id: Long,
    val remaining: Float,
    val userId: Long
) : Parcelable
