/*
 * Opens the subscription activity by its route after LaunchFlow.logIn. It checks that the hosted
 * fragment, tagged "MineSubscriptionFragment", starts at "member_subscription". Posted
 * LoadingEvents move the view model's state between LOADING and SUCCESS. Destroying the activity
 * must post exactly one SubscribePageFinishEvent.
 */
package com.rendania.module_mine.ui.activity

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.ui.activity.LaunchFlow
import com.rendania.module_mine.ui.fragment.MineSubscriptionFragment
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.StateLayoutEnum
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.flutter_boost.data.LoadingEvent
import com.rendania.upup.comm.model.SubscribePageFinishEvent
import com.therouter.TheRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The subscription screen from its route: its Flutter page, the page's loading events, its end. */
@RunWith(AndroidJUnit4::class)
class MineSubscriptionActivityTest {

    class FinishWatcher {
        val finished = mutableListOf<SubscribePageFinishEvent>()

        @Subscribe
        fun onFinish(event: SubscribePageFinishEvent) {
            finished.add(event)
        }
    }

    @Test
    fun hostsTheFlutterPageAndFollowsItsLoading() {
        LaunchFlow.logIn()
        TheRouter.build(RouteUrl.Mine.MineSubscriptionActivity).navigation(ApplicationProvider.getApplicationContext<Application>())
        val controller = Robolectric.buildActivity(MineSubscriptionActivity::class.java, LaunchFlow.nextStartedActivity()!!).setup()
        val activity = controller.get()
        val page = activity.supportFragmentManager.findFragmentByTag("MineSubscriptionFragment") as MineSubscriptionFragment
        assertEquals("member_subscription", page.initialRoute)

        // The main looper is idled after each post so the event reaches the activity before its
        // state is read.
        EventBusUtils.postEvent(LoadingEvent(true))
        ShadowLooper.idleMainLooper()
        assertEquals(StateLayoutEnum.LOADING, activity.mViewModel.stateViewLD.value!!.state)
        EventBusUtils.postEvent(LoadingEvent(false))
        ShadowLooper.idleMainLooper()
        assertEquals(StateLayoutEnum.SUCCESS, activity.mViewModel.stateViewLD.value!!.state)

        // The watcher is registered just before destroy, so only the event that destroying raises
        // is counted.
        val watcher = FinishWatcher()
        EventBus.getDefault().register(watcher)
        controller.destroy()
        assertEquals(1, watcher.finished.size)
        // Unregistering keeps the watcher from receiving events posted after this test.
        EventBus.getDefault().unregister(watcher)
    }
}
