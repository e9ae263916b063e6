package co.rendania.module_translate.ui.repo

import co.rendania.module_translate.dao.HistoryDao
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Keeps the translate sessions in the history store. A save outlives the screen that asks for it
 * (it runs on a scope of its own), so a session ended by leaving the page is still written.
 */
class MsgBeanRepository @Inject internal constructor(private val historyDao: HistoryDao) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Writes [entity], replacing the record with the same start time. */
    fun saveHistory(entity: TranslateHistoryEntity) {
        scope.launch {
            try {
                historyDao.insert(entity)
            } catch (e: Exception) {
                logE(e, "saveHistory error...")
            }
        }
    }
}
