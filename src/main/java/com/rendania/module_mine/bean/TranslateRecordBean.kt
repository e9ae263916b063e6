package com.rendania.module_mine.bean

import com.rendania.upup.comm.bean.TranslateHistoryEntity

/**
 * A record row built without allTranslateData makes isHeader() report it as a header.
 */
data class TranslateRecordBean(
    var dateTitle: String,
    var showCheck: Boolean = false,
    var checked: Boolean = false,
    val allTranslateData: TranslateHistoryEntity? = null
) {
    // Entries without translation data are date header rows
    fun isHeader(): Boolean {
        return allTranslateData == null
    }
}
