/*
 * Holds a message list plus a nullable name, type and timestamps.
 */
package com.rendania.upup.comm.bean

data class FlutterHistoryData(
    val messages: List<Message>,
    val name: String?,
    val type: String,
    val end: Long,
    val total: Int,
    val created: Long,
)
