/*
 * Holds one version record; only url is var, so it alone can change after construction.
 */
package com.rendania.module_home.ui.bean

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
