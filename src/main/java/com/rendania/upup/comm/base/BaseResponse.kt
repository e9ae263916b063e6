package com.rendania.upup.comm.base

/**
 * The envelope of every server answer. The old API reports [code] (with [desc]); the new one
 * reports [success], or [reasonCode] and [reason] when it refuses. [data] is the payload.
 */
data class BaseResponse<T>(
    val success: Boolean = false,
    val code: Int = 0,
    val desc: String? = null,
    val message: String? = null,
    val data: T,
    val reasonCode: Int? = null,
    val reason: String? = null,
)
