package me.jessyan.autosize

import android.app.Application
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** BaseActivity.getResources, the app's caller, doesn't compile yet (it needs the base layer). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w480dp-h800dp-xhdpi")
class AutoSizeCompatTest {

    @Test
    fun densityFollowsTheDesignWidthUntilAdaptingIsCancelled() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        val system = Resources.getSystem().displayMetrics.density
        AutoSizeCompat.autoConvertDensityOfGlobal(res)
        // 960 px over a 360 dp wide design
        assertEquals(960 / 360f, res.displayMetrics.density, 0.001f)
        assertEquals(426, res.displayMetrics.densityDpi)
        AutoSizeCompat.cancelAdapt(res)
        assertEquals(system, res.displayMetrics.density, 0.001f)
    }
}
