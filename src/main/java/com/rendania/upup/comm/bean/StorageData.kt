/*
 * Gson target for storage-status JSON: an availability flag, plus used and total storage, which
 * are kept as strings rather than numbers.
 */
package com.rendania.upup.comm.bean

import com.google.gson.annotations.SerializedName

data class StorageData(
    @SerializedName("available")
    val available:Boolean,
    @SerializedName("used_storage")
    val usedStorage:String,
    @SerializedName("total_storage")
    val totalStorage:String,
){}
