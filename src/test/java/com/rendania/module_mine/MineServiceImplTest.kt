/*
 * Checks the mine module's entry for other modules. The wrapper's service must be a
 * MineServiceImpl, and asking it for a history detail must start the record detail activity,
 * carrying the given time as its "created" extra.
 */
package com.rendania.module_mine

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.upup.comm.service.mine.MineServiceImplWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class MineServiceImplTest {

    /** The other modules reach the mine service through the router: it opens a record's detail page. */
    @Test
    fun routerServiceOpensTheRecordDetail() {
        assertTrue(MineServiceImplWrap.service is MineServiceImpl)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MineServiceImplWrap.startHistoryDetailActivity(activity, 1700000000000L)
        // Started intents are drained until the detail one appears, so other starts along the way
        // are skipped; first throws if the queue empties without a match.
        val detail = generateSequence { LaunchFlow.nextStartedActivity() }
            .first { it.component?.className == "com.rendania.module_mine.ui.activity.MineTransRecordDetailActivity" }
        assertEquals(1700000000000L, detail.getLongExtra("created", 0))
    }
}
