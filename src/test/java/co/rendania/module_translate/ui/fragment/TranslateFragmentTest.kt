/*
 * Drives the translate fragment against an in-process BackendServer, hosted in an
 * AudioConvertActivity. The test first sets up TheRouter's content provider and stores the
 * backend's URL. It then polls until the router can create the fragment, commits it, and works its
 * two buttons: the route chooser popup and the mode button that starts the conversation activity.
 */
package co.rendania.module_translate.ui.fragment

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.backendstub.BackendServer
import co.rendania.module_translate.ui.activity.AudioConvertActivity
import co.rendania.module_translate.ui.activity.TranslateInteractionActivity
import com.rendania.module_home.RouterContext
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_translate.R
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.constant.SpKey
import com.therouter.InnerTheRouterContentProvider
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.OutputStream
import java.io.PrintStream

/**
 * The translate fragment from its route, against the backend stand-in: its route chooser lists the
 * engine routes the server offers and checks the one picked; its other button opens the
 * conversation page.
 */
@RunWith(AndroidJUnit4::class)
class TranslateFragmentTest {

    /** TheRouter keeps the first context its provider is given for the whole process: leave it unset again. */
    @After
    fun forgetRouterContext() = RouterContext.clear()

    @Test
    fun routeChooserListsTheServersRoutesAndTheModeButtonOpensTheConversation() {
        // The router's context provider, as the system creates it when the process starts.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        // The options give the backend an engine port. The checks below expect the routes it then
        // lists to fill exactly one row, labelled "Route 1".
        val backend = BackendServer(mapOf("engine-port" to "5099"), PrintStream(OutputStream.nullOutputStream()))
        // Stored before the host activity and the fragment are built, so the URL is already in
        // place when they read it.
        SpUtils.putString(SpKey.BASE_URL, backend.url())
        val host = Robolectric.buildActivity(AudioConvertActivity::class.java).setup().get()
        var fragment: Fragment? = null
        // Creating the fragment can give null until the router is ready. This tries up to 100
        // times with a 50 ms sleep between tries, about five seconds in all; if it never appears,
        // the !! below fails the test.
        repeat(100) {
            if (fragment == null) fragment = TheRouter.build(RouteUrl.Translate.TranslateFragment).createFragment()
            if (fragment == null) Thread.sleep(50)
        }
        // commitNow adds the fragment at once, so requireView on the next line finds its view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        val view = fragment!!.requireView()

        view.findViewById<View>(R.id.open_sample_page).performClick()
        // The chooser is a PopupWindow, found through the application shadow's record of the
        // latest popup shown.
        val popup = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rv_routes_info)
        // Rows appear only after the routes answer arrives, so the main looper is idled every 20
        // ms for up to 10 seconds. If none come, the count check that follows fails.
        val end = System.currentTimeMillis() + 10_000
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val row = list.getChildAt(0)
        assertEquals(1, list.childCount)
        assertEquals("Route 1", row.findViewById<TextView>(R.id.tv_routes).text.toString())
        // Nothing is checked before the click. The row is looked up again after idling rather than
        // reused, and its check mark must then be visible.
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_checked).visibility)
        row.findViewById<View>(R.id.tv_routes).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.iv_checked).visibility)

        view.findViewById<View>(R.id.open_mode_page).performClick()
        // LaunchFlow hands back the intent the click started; its component must name the
        // conversation activity.
        assertEquals(TranslateInteractionActivity::class.java.name, LaunchFlow.nextStartedActivity()!!.component!!.className)
        backend.close()
    }
}
