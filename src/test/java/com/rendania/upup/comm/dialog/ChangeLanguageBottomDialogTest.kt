/*
 * Shows the language-picking bottom sheet on a plain AppCompatActivity with the "en" qualifier, so
 * the listed names are the English ones. Each test opens the MMKV store through SpUtils first,
 * then shows the sheet and idles the main looper so the fragment's view exists. It then types into
 * the search box and taps the first row of the full list. The first test covers the list, the
 * filter, the listener and the stored recent foreign language for the home case. The second covers
 * the title and the stored source language for TYPE_SELF.
 */
package com.rendania.upup.comm.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.R
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.TransManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class, qualifiers = "en")
class ChangeLanguageBottomDialogTest {

    /**
     * Reads tv_language from each child the RecyclerView has laid out, in order; only attached
     * rows are seen, not the adapter's whole data set.
     */
    private fun RecyclerView.names(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.tv_language).text.toString()
    }

    /** The sheet lists the languages, filters them on a typed word, and stores and reports the picked one. */
    @Test
    fun sheetListsFiltersAndReportsThePickedLanguage() {
        // The store is opened before the sheet is shown, so every later read and write of settings
        // has a store to use.
        SpUtils.initMMKV(BaseApp.context())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val picked = mutableListOf<Pair<String, String>>()
        // With TYPE_OTHER and isHome = true, the pick is expected to be saved as the recently used
        // foreign language; "en-US" is the current code handed to the sheet.
        val sheet = ChangeLanguageBottomDialog.newInstance(ChangeLanguageBottomDialog.TYPE_OTHER, "en-US", isHome = true)
        sheet.setOnLanguageChangeListener { name, code -> picked += name to code }
        sheet.show(activity.supportFragmentManager, "ChangeLanguageBottomDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val root = sheet.requireView()
        val all = root.findViewById<RecyclerView>(R.id.rv_all_use)
        // More than 50 items shows that the full list was loaded, without pinning its exact size.
        assertTrue(all.adapter!!.itemCount > 50)
        assertTrue(root.findViewById<RecyclerView>(R.id.rv_comm_use).names().contains("English (United States)"))

        // Lower-case "japan" still matches "Japanese (Japan)", so the filter is expected to ignore
        // case; while a search is active the common-use list is hidden.
        root.findViewById<AppCompatEditText>(R.id.edt_search).setText("japan")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, all.adapter!!.itemCount)
        assertEquals(listOf("Japanese (Japan)"), all.names())
        assertEquals(View.GONE, root.findViewById<View>(R.id.rv_comm_use).visibility)

        // Tapping the only row reports the display name with its code, stores ja-JP, and removes
        // the sheet, which leaves isAdded false.
        all.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Japanese (Japan)" to "ja-JP"), picked)
        assertEquals("ja-JP", TransManager.getRecentlyUseForeignLanguage())
        assertFalse(sheet.isAdded)
    }

    /** Outside the home page the pick is the translate screens' own language. */
    @Test
    fun pickForTheTranslateScreensStoresTheirLanguage() {
        SpUtils.initMMKV(BaseApp.context())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val sheet = ChangeLanguageBottomDialog.newInstance(ChangeLanguageBottomDialog.TYPE_SELF, "en-US")
        sheet.show(activity.supportFragmentManager, "ChangeLanguageBottomDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.requireView()
        // TYPE_SELF is expected to title the sheet "My language".
        assertEquals("My language", root.findViewById<TextView>(R.id.tv_title).text.toString())
        // A language code typed into the search box also filters the list; tapping the first match
        // stores de-DE as the current source language.
        root.findViewById<AppCompatEditText>(R.id.edt_search).setText("de-DE")
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<RecyclerView>(R.id.rv_all_use).getChildAt(0).performClick()
        assertEquals("de-DE", LanguageUtil.getCurrentSourceLanguageCode())
    }
}
