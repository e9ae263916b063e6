/*
 * Exports a TextView's text through FileUtil and checks each effect. The file is written under
 * external storage's Download/LiveTranslatorOutputs, named with the given name plus .txt. An
 * ACTION_VIEW intent is started from the view's activity, with a content URI under the
 * FileProvider authority and read permission granted. The tip is made visible with the file's
 * place.
 */
package com.rendania.upup.base.utils

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class FileUtilTest {

    /** The text is written to Download/LiveTranslatorOutputs, opened through the app's FileProvider, and its place shown. */
    @Test
    fun exportWritesTheFileAndOpensIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val text = TextView(activity).apply { text = "Hello\n你好" }
        // Starts hidden so the test can see the export show it.
        val tip = TextView(activity).apply { visibility = View.GONE }

        FileUtil.exportTextViewTextToFile(text, tip, "meeting")

        val file = File(Environment.getExternalStorageDirectory(), "Download/LiveTranslatorOutputs/meeting.txt")
        assertEquals("Hello\n你好", file.readText())
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("text/plain", opened.type)
        // The path starts with the provider root's name, outputs, followed by the folder and file
        // below that root.
        assertEquals("content://com.rendania.module_mine.logshare.lt.fileprovider/outputs/LiveTranslatorOutputs/meeting.txt",
            opened.data.toString())
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("Exported to /Download/LiveTranslatorOutputs/meeting.txt", tip.text.toString())
    }
}
