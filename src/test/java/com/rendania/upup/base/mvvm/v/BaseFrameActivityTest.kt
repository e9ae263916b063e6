/*
 * Builds a small screen on BaseFrameActivity with the tab layout's binding and checks what the
 * base class does across the activity's life. The binding's root becomes the content view, and
 * initView runs with the binding as receiver. The screen joins the activity stack and, marked
 * EventBusRegister, receives posted events. Destroying it takes it off both.
 */
package com.rendania.upup.base.mvvm.v

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.databinding.MainActivityTabBinding
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.app.ActivityStackManager
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class BaseFrameActivityTest {

    class TabViewModel : BaseViewModel()

    @EventBusRegister
    class TabScreen : BaseFrameActivity<MainActivityTabBinding, TabViewModel>() {
        override val mViewModel: TabViewModel by viewModels()
        /**
         * Set by initView so the test can compare it with the binding's view.
         */
        var initViewSaw: View? = null
        /**
         * Filled by onMessage with each String event delivered while registered.
         */
        val events = mutableListOf<String>()

        override fun MainActivityTabBinding.initView() {
            initViewSaw = mContentFL
        }

        @Subscribe
        fun onMessage(message: String) {
            events.add(message)
        }
    }

    /** A screen shows the binding it names, and lives on the activity stack and the EventBus until destroyed. */
    @Test
    fun screenShowsItsBindingWhileOnStackAndEventBus() {
        val controller = Robolectric.buildActivity(TabScreen::class.java).setup()
        val screen = controller.get()
        // The root must be the content frame's first child, which shows the base class set it as
        // the content view.
        assertSame(screen.mBinding.root, screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(screen.mBinding.mContentFL, screen.initViewSaw)
        assertTrue(ActivityStackManager.activityStack.contains(screen))
        EventBusUtils.postEvent("hello")
        assertEquals(listOf("hello"), screen.events)

        // After destroy, the base class must have unregistered the screen and removed it from the
        // stack.
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(screen))
        assertFalse(ActivityStackManager.activityStack.contains(screen))
    }
}
