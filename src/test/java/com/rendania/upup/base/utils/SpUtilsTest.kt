/*
 * Stores one value of each supported kind through SpUtils on MMKV, initialises MMKV again and
 * reads each one back. This checks that the values were written to storage and are read back from
 * it.
 */
package com.rendania.upup.base.utils

import android.app.Application
import android.graphics.Rect
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SpUtilsTest {

    @Test
    fun valuesSurviveANewMmkvInstance() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SpUtils.initMMKV(context)
        SpUtils.put("int", 7)
        // 1 shl 40 is 1,099,511,627,776, more than 32 bits hold, so a long stored or read as an
        // int would lose it.
        SpUtils.put("long", 1L shl 40)
        SpUtils.put("float", 1.5f)
        SpUtils.put("double", 2.25)
        SpUtils.put("string", "héllo 世界")
        SpUtils.put("bool", true)
        SpUtils.put("rect", Rect(1, 2, 3, 4))
        // A list is not a stored kind, so put returns false and writes nothing, which the default
        // read at the end confirms.
        assertEquals(false, SpUtils.put("list", listOf(1)))

        // As after a restart: initialising again drops the instance, and the next one reads the file.
        SpUtils.initMMKV(context)
        assertEquals(7, SpUtils.getInt("int", 0))
        assertEquals(1L shl 40, SpUtils.getLong("long", 0))
        assertEquals(1.5f, SpUtils.getFloat("float", 0f))
        assertEquals(2.25, SpUtils.getDouble("double", 0.0), 0.0)
        assertEquals("héllo 世界", SpUtils.getString("string", ""))
        assertEquals(true, SpUtils.getBoolean("bool", false))
        assertEquals(Rect(1, 2, 3, 4), SpUtils.getParcelable("rect", Rect::class.java))
        assertEquals("none", SpUtils.getString("list", "none"))
    }
}
