/*
 * Shows the subtitle display-type bottom sheet on a visible AppCompatActivity with starting type
 * 1, then looks up its rows in the activity's decor view. The click callback appends each reported
 * type to a list, so the list's contents show both which value was reported and how many times.
 */
package com.rendania.upup.comm.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class BottomSubtitleDisplayDialogTest {

    /** The sheet marks the current display type in blue and reports the tapped one (0, 1, 2). */
    @Test
    fun sheetMarksTheCurrentTypeAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val picked = mutableListOf<Int>()
        // The sheet is shown without a fragment manager or activity; idling the main looper runs
        // any posted work so the sheet's views can be found under the decor view.
        BottomSubtitleDisplayDialog.newInstance(1).apply { setClickCallback { picked += it } }.show()
        shadowOf(Looper.getMainLooper()).idle()

        val decor = activity.window.decorView
        val targetOnly = decor.findViewById<TextView>(R.id.tv_display_target_text)
        assertNotNull(targetOnly)
        assertEquals("Translation only", targetOnly.text.toString())
        val blue = activity.getColor(R.color.comm_btn_blue)
        // Starting type 1 is expected to mark the translation-only row in comm_btn_blue.
        assertEquals(blue, targetOnly.currentTextColor)

        val sourceOnly = decor.findViewById<TextView>(R.id.tv_display_source_text)
        sourceOnly.performClick()
        // One tap on the source-only row reports 2 exactly once, moves the blue onto that row and
        // turns the previously marked row black.
        assertEquals(listOf(2), picked)
        assertEquals(blue, sourceOnly.currentTextColor)
        assertEquals(activity.getColor(R.color.black), targetOnly.currentTextColor)
    }
}
