package com.rendania.upup.comm.net.helper

/** A request the server answered with a failing [type] code; [msg] is its text. */
class ResponseException(val type: ResponseCodeEnum, val msg: String) : Exception(msg), IResponseException
