/*
 * Immutable value holder for an upgrade message's fields, including a force flag.
 */
package com.rendania.upup.comm.bean

data class UpgradeMessage(
    val content: String,
    val force: Boolean,
    val id: Long,
    val url: String,
    val version: String
)
