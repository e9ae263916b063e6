/*
 * Holds version data: content, force flag, platform, timestamps and url. Only url can be
 * reassigned.
 */
package com.rendania.upup.comm.bean

data class NewVersionBean(
    val content: String,
    val force: Boolean,
    val gmtCreate: String,
    val gmtModify: String,
    val id: Long,
    val isDelete: Boolean,
    val platform: Int,
    var url: String,
    val version: String
)
