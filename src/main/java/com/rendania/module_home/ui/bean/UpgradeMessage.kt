/*
 * Read-only upgrade notice carrying text, force flag, id, url and version.
 */
package com.rendania.module_home.ui.bean

data class UpgradeMessage(
    val content: String,
    val force: Boolean,
    val id: Int,
    val url: String,
    val version: String
)
