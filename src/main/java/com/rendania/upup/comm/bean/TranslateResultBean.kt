package com.rendania.upup.comm.bean

import android.os.Parcelable
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

/**
 * 工程的封装的数据结构
 */
@Parcelize
data class TranslateResultBean(
    var chkey: String? = "",//当前的语言的key
    var session: Long = -1L,//char_id 正确的有值的数字 = sessionId
    @Ignore
    var isLast: Boolean = false, // 是否是最终结果
    var text: String? = "...",
    @Ignore
    var engine: String? = "", // 引擎
    @Ignore
    var texts: List<String> = mutableListOf(), // 翻译的最终的结果
    var additionalTip: String = "" // 附加的提示
) : Parcelable
