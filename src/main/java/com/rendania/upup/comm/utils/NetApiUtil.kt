package com.rendania.upup.comm.utils

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object NetApiUtil {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /** A JSON object body of the given fields; a null value leaves its field out. */
    fun createJsonRequestBody(vararg fields: Pair<String, Any?>): RequestBody =
        Gson().toJson(mapOf(*fields)).toRequestBody(JSON)
}
