package com.rendania.upup.base.flutter_boost.data

/**
 * Every field has a default, so an instance can be built without arguments.
 */
data class HistoryHomeModel(
    var created: Long = 0, //文件创建时间
    var name: String = "", //文件名称
    var end: Long = 0, //结束时间
    var total: Long = 0, //总时间
)
