/*
 * Forwards history, speech and default-language calls to the translate module's service, which is
 * looked up through TheRouter and kept once found. With no provider, the lookups return null,
 * getSingleResult an empty list, getDefaultOtherLan an empty string, and the other calls do
 * nothing.
 */
package com.rendania.upup.comm.service.trans

import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.therouter.TheRouter

/** The translate module's [TransService], found among the router's service providers. */
object TransServiceImplWrap {

    /**
     * A null lookup isn't stored, so each access tries again until a provider exists.
     */
    var service: TransService? = null
        get() = field ?: TheRouter.get(TransService::class.java)?.also { field = it }

    suspend fun getAllHistory(): List<TranslateHistoryEntity>? = service?.getAllHistory()

    suspend fun deleteDataByDate(startDate: Long?) {
        service?.deleteDataByDate(startDate)
    }

    suspend fun getSingleResultByStartTime(startDate: Long): TranslateHistoryEntity? =
        service?.getSingleResultByStartTime(startDate)

    suspend fun getSingleResult(startDate: Long): List<MsgBean> = service?.getSingleResult(startDate).orEmpty()

    suspend fun getLatestData(): TranslateHistoryEntity? = service?.getLatestData()

    fun playText(text: String, code: String, onEnd: () -> Unit) {
        service?.playText(text, code, onEnd)
    }

    fun getDefaultOtherLan(): String = service?.getDefaultOtherLan().orEmpty()
}
