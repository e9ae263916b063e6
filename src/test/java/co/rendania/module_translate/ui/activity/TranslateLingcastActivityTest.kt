package co.rendania.module_translate.ui.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.lzf.easyfloat.EasyFloat
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_main.ui.activity.MainTabActivity
import com.rendania.module_translate.R
import com.rendania.upup.comm.constant.RouteUrl
import com.therouter.TheRouter
import nativelib.DartFfi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The live-broadcast page from the app's route: the Flutter page's events open and close the
 * subtitle float (its state reaching the native side), set its text size and shown lines, and
 * report time used up; the native side's text pairs fill the float's two lists.
 */
@RunWith(AndroidJUnit4::class)
class TranslateLingcastActivityTest {

    /** The page as the home page opens it: its route, navigated from the app's tab screen. */
    private fun openFromHome(route: String): Intent {
        val home = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        TheRouter.build(route).navigation(home.get())
        return generateSequence { LaunchFlow.nextStartedActivity() }.first { it.component?.className?.contains("module_translate") == true }
    }

    private fun send(vararg args: Pair<String, Any>) {
        FlutterBoost.instance().sendEventToNative("eventToLingCastNative", linkedMapOf(*args))
        ShadowLooper.idleMainLooper()
    }

    /** The float window's content, among the windows added to the application's window manager. */
    private fun floatRoot(): View {
        val wm = ApplicationProvider.getApplicationContext<Application>().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Shadow.extract<ShadowWindowManagerImpl>(wm).views.last { it.findViewById<View>(R.id.cl_main) != null }
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun flutterEventsDriveTheSubtitleFloatThatTheNativeTextsFill() {
        ShadowSettings.setCanDrawOverlays(true)
        LaunchFlow.logIn()
        val intent = openFromHome(RouteUrl.Translate.TranslateLingcast)
        val controller = Robolectric.buildActivity(TranslateLingcastActivity::class.java, intent).setup()
        val page = controller.get().supportFragmentManager.findFragmentByTag("LingcastFragment") as FlutterBoostFragment
        assertEquals("ling_cast_trans_page", page.initialRoute)

        send("method" to "openPIPView")
        assertTrue(EasyFloat.isShow("TranslateLingcastActivity"))
        assertTrue(DartFfi.pipStatus())
        val root = floatRoot()
        val source = root.findViewById<RecyclerView>(R.id.rv_source)
        val target = root.findViewById<RecyclerView>(R.id.rv_target)

        // Pairs by index: the third original has no translation yet and waits.
        DartFfi.sendTexts(arrayOf("Hello", "How are you", "Fine"), arrayOf("Hola", "Cómo estás"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Hello", "How are you"), texts(source))
        assertEquals(listOf("Hola", "Cómo estás"), texts(target))

        send("method" to "updateLiveTransSettings", "font" to 2, "showType" to "showTranslate")
        assertEquals(View.GONE, source.visibility)
        val large = (target.getChildAt(0) as TextView).textSize
        send("method" to "updateLiveTransSettings", "font" to 0, "showType" to "showAll")
        assertEquals(View.VISIBLE, source.visibility)
        assertTrue((target.getChildAt(0) as TextView).textSize < large)

        send("method" to "timeNotEnough")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_get_duration).visibility)
        assertEquals(View.GONE, target.visibility)

        send("method" to "openPIPView")
        assertFalse(EasyFloat.isShow("TranslateLingcastActivity"))
        assertFalse(DartFfi.pipStatus())
        controller.destroy()
    }
}
