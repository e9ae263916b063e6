package com.rendania.upup.comm.net.helper

/**
 * A request the new API refused: [reasonCode] is one of [ReasonCodeEnum]'s codes, [reason] its
 * text, [data] the payload that came with it.
 */
class ReasonException(val reasonCode: Int, val reason: String, val data: Any?) : Exception(reason), IResponseException
