/*
 * Builds each shared widget of the comm module by hand inside a Robolectric activity, gives it
 * attributes or calls as a layout or caller would, and checks what it shows and which callbacks
 * run. Views that must be measured, scrolled or used as a popup anchor are first put into the
 * activity's content view. The main looper is then idled so posted layout and animation work
 * finishes before the assertions. The click filter keeps its last click time across tests, so taps
 * that must get through reset it first.
 */
package com.rendania.upup.comm.widget

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.comm.R
import com.rendania.upup.comm.button.CommonButton
import com.rendania.upup.comm.edittext.CommonLengthEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class CommWidgetsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity;
     * visible() attaches its window, which the layout, scroll and popup tests need.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()

    /** The title bar takes its texts and switches from the layout, and reports taps on its parts. */
    @Test
    fun toolbarShowsItsAttributesAndReportsTaps() {
        // The attribute set stands in for an XML tag, so the constructor reads these values just
        // as it would when inflated from a layout.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.toolbar_titleText, "Settings")
            .addAttribute(R.attr.toolbar_rightFuncText, "Save")
            .addAttribute(R.attr.toolbar_rightFuncTextVisible, "true")
            .build()
        val toolbar = ToolbarView(activity, attrs)
        val taps = mutableListOf<String>()
        toolbar.setOnFunctionTextClick { taps += "save" }
        toolbar.setOnBackClick { taps += "back" }
        assertEquals("Settings", toolbar.findViewById<TextView>(R.id.vTitleTv).text.toString())
        val right = toolbar.findViewById<TextView>(R.id.vTitleRightTv)
        assertEquals("Save", right.text.toString())
        assertEquals(View.VISIBLE, right.visibility)
        // Only the right text was switched on, so the right icon is expected to stay hidden.
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.vTitleRightIcon).visibility)
        // Taps within 500 ms of the last one (in any earlier test) are ignored.
        ViewClickDelay.lastClickTime = 0
        // The back listener is registered but never tapped, so a list holding just "save" shows
        // the two handlers are not crossed.
        right.performClick()
        assertEquals(listOf("save"), taps)
    }

    /** The language bar shows both languages and reports which side was tapped. */
    @Test
    fun languageBarReportsTheTappedSide() {
        val bar = LanguageChangeView(activity)
        val taps = mutableListOf<String>()
        bar.setOnSourceLanguageChange { taps += "source" }
        bar.setOnIconLanguageChange { taps += "swap" }
        bar.setSourceLanguageText("English")
        bar.setTargetLanguageText("Japanese")
        assertEquals("Japanese", bar.findViewById<TextView>(R.id.tv_target_lang).text.toString())
        ViewClickDelay.lastClickTime = 0
        // Tapping the source side must report "source" and not "swap", the swap icon's callback.
        bar.findViewById<View>(R.id.tv_source_lang).performClick()
        assertEquals(listOf("source"), taps)
    }

    /** The counter follows the input and turns red at the limit, which input cannot pass. */
    @Test
    fun lengthInputCountsUpToItsLimit() {
        val input = CommonLengthEditText(activity)
        input.setMaxLength(5)
        val counter = input.findViewById<TextView>(R.id.tv_counter)
        // The counter is checked right after setText with no looper idle, so it must update within
        // the text change itself; here 3 characters of a 5 limit give "3/5".
        input.getEditText().setText("abc")
        assertEquals("3/5", counter.text.toString())
        assertEquals(activity.getColor(R.color.comm_text_grey), counter.currentTextColor)
        // Eight characters against a limit of 5 are cut to "abcde", and the counter reaching 5/5
        // turns red.
        input.getEditText().setText("abcdefgh")
        assertEquals("abcde", input.getText())
        assertEquals("5/5", counter.text.toString())
        assertEquals(activity.getColor(R.color.comm_text_red), counter.currentTextColor)
    }

    /** Dots set up again after layout get a new layout of their size. */
    @Test
    fun dotsSetUpAfterLayoutAreLaidOutAgain() {
        val dots = DotsIndicatorView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(dots, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
        // Idling runs the layout pass that setContentView requests; the width is read only after
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, dots.width)
        dots.setupDots(5)
        // setupDots requests a new layout, and the width only changes after this second idle;
        // without it the old 100 would still be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(180, dots.width)
    }

    /** While code scrolls the list to its end, the list still counts as following new lines. */
    @Test
    fun subtitleListKeepsFollowingWhileCodeScrollsIt() {
        // 50 rows of 40 px in a list 200 px high give 2000 px of content against 5 visible rows,
        // which leaves room to scroll.
        val list = AutoScrollRecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 50
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(activity).apply { height = 40 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 100, 200) })
        shadowOf(Looper.getMainLooper()).idle()
        val following = mutableListOf<Boolean>()
        // The listener is added after the first layout, so it records only the scroll started
        // below.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                following += list.isScrollToBottom
            }
        })
        list.smoothScrollToPosition(49)
        // The smooth scroll advances over animation frames; idling for two seconds of clock time
        // lets it reach the last row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(list.canScrollVertically(1))
        assertTrue(following.size > 1)
        // More than one recorded frame, each reporting true, shows the flag stays set for the
        // whole code-driven scroll and not only at its end.
        assertEquals(listOf(true), following.distinct())
    }

    /** The button draws its normal and pressed colours and shows the selected text colour when selected. */
    @Test
    fun commonButtonTakesItsStatesFromAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.normalSolidColor, "#FF0A85FF")
            .addAttribute(R.attr.pressedSolidColor, "#FF0062C4")
            .addAttribute(R.attr.normalTextColor, "#FF262626")
            .addAttribute(R.attr.selectedTextColor, "#FFFFFFFF")
            .addAttribute(R.attr.roundRadius, "22dp")
            .build()
        val button = CommonButton(activity, attrs)
        // Unselected and unpressed, the text takes the normalTextColor attribute.
        assertEquals(Color.parseColor("#FF262626"), button.currentTextColor)
        assertTrue(button.background.isStateful)
        val normal = button.background.current
        button.isPressed = true
        // An identity check, because a pressed state should swap in a different drawable from the
        // state list.
        assertTrue(normal !== button.background.current)
        // Pressing is cleared before selecting, so only the selected state decides the white text
        // colour.
        button.isPressed = false
        button.isSelected = true
        assertEquals(Color.WHITE, button.currentTextColor)
    }

    /** The drop-down lists the added entries under its anchor and runs the tapped one. */
    @Test
    fun dropDownRunsTheTappedEntry() {
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 100) })
        val helper = PopSelectViewHelper(activity)
        val taps = mutableListOf<String>()
        helper.addTextOnClickListener("Font size") { taps += "font"; helper.dismiss() }
        helper.addTextOnClickListener("Subtitles") { taps += "subtitles" }
        helper.showAsDropDown(anchor)
        // Robolectric's shadow application keeps the last PopupWindow shown, which is how the
        // helper's popup is reached.
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<android.view.ViewGroup>(R.id.ll_list)
        // Entries appear in the order they were added, so index 1 holds "Subtitles".
        assertEquals(2, list.childCount)
        assertEquals("Subtitles", (list.getChildAt(1) as TextView).text.toString())
        // Only the first entry runs, and its own listener dismisses the helper, which is why the
        // popup is then closed.
        list.getChildAt(0).performClick()
        assertEquals(listOf("font"), taps)
        assertFalse(popup.isShowing)
    }
}
