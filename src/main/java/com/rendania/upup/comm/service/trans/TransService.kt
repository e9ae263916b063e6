package com.rendania.upup.comm.service.trans

import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.TranslateHistoryEntity

/** What the translate module offers the others ("/module_translate/TransService"): its history and speech. */
interface TransService {

    suspend fun getAllHistory(): List<TranslateHistoryEntity>?

    /** Deletes the record started at [startDate]. */
    suspend fun deleteDataByDate(startDate: Long?)

    suspend fun getSingleResultByStartTime(startDate: Long): TranslateHistoryEntity?

    /** The messages of the record started at [startDate]. */
    suspend fun getSingleResult(startDate: Long): List<MsgBean>

    suspend fun getLatestData(): TranslateHistoryEntity?

    /** Speaks [text] in the language [code], then calls [onEnd]. */
    fun playText(text: String, code: String, onEnd: () -> Unit)

    /** The code of the language translated into before the user picks one. */
    fun getDefaultOtherLan(): String
}
