/*
 * Supplies TransService through theRouterServiceProvider, which builds a new TransServiceImpl on
 * every call. The history calls all delegate to the history DAO of the Room database, text
 * playback goes to a fresh ModeUtil, and the default other language comes from LanguageUtil.
 */
package co.rendania.module_translate

import co.rendania.module_translate.db.TranslateHistoryRoomDatabase
import co.rendania.module_translate.tools.ModeUtil
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.service.trans.TransService
import com.rendania.upup.comm.utils.LanguageUtil
import com.therouter.inject.ServiceProvider

/**
 * The translate module's [TransService] ("/module_translate/TransService"): the history of the
 * translate sessions, kept in [TranslateHistoryRoomDatabase] for the signed-in user, and speech.
 */
@ServiceProvider
fun theRouterServiceProvider(): TransService {
    return TransServiceImpl()
}

class TransServiceImpl : TransService {

    /**
     * A getter rather than a stored field, so every access asks getDatabase again with the app
     * context and then takes its DAO.
     */
    private val historyDao get() = TranslateHistoryRoomDatabase.getDatabase(BaseApp.context()).historyDao()

    override suspend fun getAllHistory(): List<TranslateHistoryEntity>? = historyDao.getAllHistory()

    override suspend fun deleteDataByDate(startDate: Long?) {
        // A null start date deletes nothing and returns at once.
        startDate?.let { historyDao.deleteHistoryByDate(it) }
    }

    override suspend fun getSingleResultByStartTime(startDate: Long): TranslateHistoryEntity? =
        historyDao.getSingleResultByStartTime(startDate)

    /**
     * Returns an empty list rather than null when no session has that start time or its messages
     * are null.
     */
    override suspend fun getSingleResult(startDate: Long): List<MsgBean> =
        historyDao.getSingleResultByStartTime(startDate)?.messages.orEmpty()

    override suspend fun getLatestData(): TranslateHistoryEntity? = historyDao.getLatestData()

    override fun playText(text: String, code: String, onEnd: () -> Unit) {
        ModeUtil().playText(text, code, onEnd)
    }

    override fun getDefaultOtherLan(): String = LanguageUtil.defaultOtherCode()
}
