/*
 * Runs the history DAO against the Room database under Robolectric. It stores records for two
 * users, then checks the listing, the latest record, lookup by start time and deletion.
 */
package co.rendania.module_translate.db

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.MsgDirection
import com.rendania.upup.comm.bean.RecognizeResultBean
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class TranslateHistoryRoomDatabaseTest {

    /** A record and its messages go into the history database and come back by the DAO's queries. */
    @Test
    fun historyRoundTrip() = runBlocking {
        val dao = TranslateHistoryRoomDatabase.getDatabase(ApplicationProvider.getApplicationContext()).historyDao()
        val message = MsgBean(session = 7L, recognizeResult = RecognizeResultBean(), srcCode = "en-US", dstCode = "zh-CN",
            isSelf = true, direction = MsgDirection.Right)
        // No one is signed in, so the DAO's default user id is -1.
        dao.insert(TranslateHistoryEntity(1_000L, "older", listOf(message), userId = -1L))
        dao.insert(TranslateHistoryEntity(2_000L, "newer", userId = -1L, durationTime = 5_000L))
        // Belongs to another user, so none of the DAO's queries below should return it.
        dao.insert(TranslateHistoryEntity(3_000L, "someone else's", userId = 42L))

        // Only records for user -1 are listed, with the later start time first.
        assertEquals(listOf("newer", "older"), dao.getAllHistory()!!.map { it.title })
        assertEquals("newer", dao.getLatestData()!!.title)
        // The messages come back equal to the ones stored.
        val older = dao.getSingleResultByStartTime(1_000L)!!
        assertEquals(listOf(message), older.messages)
        // A start time that does exist still gives null when it belongs to another user.
        assertNull(dao.getSingleResultByStartTime(3_000L))

        // Deleting by one start time removes only that record.
        dao.deleteHistoryByDate(2_000L)
        assertEquals(listOf("older"), dao.getAllHistory()!!.map { it.title })
    }
}
