/*
 * Holds a named history record with creation, end and total numbers, defaulting to zero.
 */
package com.rendania.upup.comm.flutter_boost.data

data class HistoryHomeModel(
    var created: Long = 0,
    var name: String = "",
    var end: Long = 0,
    var total: Long = 0,
)
