/*
 * Wraps the banner list, which Gson reads from a JSON field named "1".
 */
package com.rendania.module_home.ui.bean

import com.google.gson.annotations.SerializedName

public data class BannerResponse(
    @SerializedName("1")
    val dataList: List<BannerBean>
)
