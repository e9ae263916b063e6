package com.rendania.module_mine.ui.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.module_translate.db.TranslateHistoryRoomDatabase
import co.rendania.module_translate.ui.repo.MsgBeanRepository
import co.rendania.module_translate.ui.vm.TranslateSessionEntityProvider
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_mine.MineBackend
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.module_mine.R
import com.rendania.module_mine.ui.fragment.MineFragment
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R as CommR
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.RecognizeResultBean
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.bean.TranslateResultBean
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import com.therouter.TheRouter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Translation records made the way a translate session makes them (its history record, saved
 * through the translate module's store), listed from the person tab, opened and exported.
 */
@RunWith(AndroidJUnit4::class)
class MineTransRecordActivityTest {
    private lateinit var backend: MineBackend
    private val app get() = ApplicationProvider.getApplicationContext<BaseApp>()

    @Before
    fun logIn() {
        backend = MineBackend()
        backend.logIn()
        // the history database stays open across tests: start from an empty history
        waitUntil { TransServiceImplWrap.service != null }
        runBlocking { TransServiceImplWrap.getAllHistory().orEmpty().forEach { TransServiceImplWrap.deleteDataByDate(it.startDate) } }
        clearFileProviderRoots()
    }

    @After
    fun stop() {
        backend.close()
        clearFileProviderRoots()
    }

    /** FileProvider keeps the roots it read once per process: a later test's storage dirs are other ones. */
    private fun clearFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** A session's record: the entity the session starts with, its messages and time, saved by the store. */
    private fun session(vararg pairs: Pair<String, String>): TranslateHistoryEntity {
        val entity = TranslateSessionEntityProvider()
        entity.messages = pairs.mapIndexed { i, (heard, said) ->
            MsgBean(session = i.toLong(), recognizeResult = RecognizeResultBean(text = heard), translateResult = TranslateResultBean(text = said))
        }
        entity.durationTime = 65_000
        MsgBeanRepository(TranslateHistoryRoomDatabase.getDatabase(app).historyDao()).saveHistory(entity.deepCopy())
        waitUntil { runBlocking { TransServiceImplWrap.getSingleResultByStartTime(entity.startDate) } != null }
        Thread.sleep(5)
        return entity
    }

    /** The records page as the person tab's "translation records" row opens it. */
    private fun recordsFromPersonTab(): MineTransRecordActivity {
        waitUntil { TheRouter.build(RouteUrl.Mine.MineFragment).createFragment<MineFragment>() != null }
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        tabs.mBinding.mBottomNavigationView.selectedItemId = com.rendania.module_main.R.id.item_person
        ShadowLooper.idleMainLooper()
        val mine = tabs.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.mBinding.tvTranslateRecord.performClick()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(MineTransRecordActivity::class.java, intent).setup().get()
    }

    private fun MineTransRecordActivity.records() = adapter.items.filter { !it.isHeader() }

    private fun tapText(root: View, text: String) {
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
    }

    @Test
    fun sessionRecordsAreListedOpenedAndExported() {
        val older = session("good morning" to "buenos días")
        val newer = session("hello" to "hola", "thank you" to "gracias")
        val records = recordsFromPersonTab()
        waitUntil { records.records().size == 2 }
        // newest first, each under its title's header
        assertEquals(listOf(newer.startDate, older.startDate), records.records().map { it.allTranslateData!!.startDate })
        assertTrue(records.adapter.items.first().isHeader())
        val list = records.mBinding.rvRecordData
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_translate_result) != null }
        assertEquals("hello", row.findViewById<TextView>(R.id.tv_translate_result).text.toString())
        assertEquals("hola", row.findViewById<TextView>(R.id.tv_translate_target).text.toString())
        // the first of two records on a day: a white card with its top corners rounded
        assertTrue(row.background is GradientDrawable)

        // a record row opens its detail page: the transcript, each heard sentence with its translation
        row.performClick()
        val detail = Robolectric.buildActivity(MineTransRecordDetailActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        waitUntil { detail.record != null }
        assertEquals("hello\nhola\n\nthank you\ngracias", detail.mBinding.tvContent.text.toString())

        // more -> export: the transcript is written to a text file, opened through the FileProvider
        detail.mBinding.ivToolbarMore.performClick()
        tapText(shadowOf(app).latestPopupWindow.contentView, app.getString(com.example.module_international.R.string.export_function))
        val file = detail.exported!!
        assertEquals("hello\nhola\n\nthank you\ngracias", file.readText())
        assertEquals(newer.title.replace(":", "_") + ".txt", file.name)
        val open = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(FileProvider.getUriForFile(app, "com.rendania.module_mine.logshare.lt.fileprovider", file), open.data)
        assertTrue(detail.mBinding.tvExportTip.text.toString().endsWith(file.name))
    }

    /**
     * Multi-select: delete with nothing checked only asks to select; "select all" checks every
     * row and again none; the checked record is deleted from the history after the confirm.
     */
    @Test
    fun multiSelectDeletesOnlyTheCheckedRecords() {
        val kept = session("one" to "uno")
        val gone = session("two" to "dos")
        val records = recordsFromPersonTab()
        waitUntil { records.records().size == 2 }
        records.setSelecting(true)
        assertTrue(records.adapter.items.all { it.showCheck })

        records.mBinding.tvDelete.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(CommR.string.trans_please_select_content_first), ShadowToast.getTextOfLatestToast())

        records.mBinding.tvSelectAll.performClick()
        assertTrue(records.adapter.items.all { it.checked })
        records.mBinding.tvSelectAll.performClick()
        assertTrue(records.adapter.items.none { it.checked })

        records.records().single { it.allTranslateData!!.startDate == gone.startDate }.checked = true
        records.mBinding.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(CommR.id.vConfirmTv).performClick()
        waitUntil { records.records().map { it.allTranslateData!!.startDate } == listOf(kept.startDate) }
        assertEquals(listOf(kept.startDate), runBlocking { TransServiceImplWrap.getAllHistory() }!!.map { it.startDate })
        assertTrue(!records.selecting)
    }
}
