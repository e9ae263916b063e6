package com.rendania.module_home.ui.bean

import com.google.gson.annotations.SerializedName

/**
 * "active": true,
 * "id": 0,
 * "image": "string",
 * "link": "string",
 * "order": 0,
 * "title": "string",
 * "type": 0
 */
public data class BannerBean(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("id")
    val id: Long,
    @SerializedName("image")
    val image: String,
    @SerializedName("link")
    var link: String?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    val type: Int
)
