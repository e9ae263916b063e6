/*
 * Immutable value holder for one translation session's fields, with no validation.
 */
package com.rendania.upup.comm.bean

data class TranslateSessionBean(
    val desc: String,
    val endTime: String,
    val id: Long,
    val modType: Int,
    val modelType: Int,
    val startTime: String,
    val timeCost: Int,
    val userId: Long
)
