/*
 * Hosts a Flutter subscription page inside an Android activity that slides in and out from the
 * bottom. It picks the Flutter page route by distribution channel and mounts a FlutterBoost
 * fragment only once. Loading events received over EventBus are forwarded to the view model's
 * loading state. Destruction posts a SubscribePageFinishEvent so other subscribers learn the page
 * has closed.
 */
package com.rendania.module_mine.ui.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ActivityMineSubscriptionBinding
import com.rendania.module_mine.ui.fragment.MineSubscriptionFragment
import com.rendania.module_mine.ui.vm.MineSubscriptionViewModel
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.flutter_boost.data.LoadingEvent
import com.rendania.upup.comm.model.SubscribePageFinishEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@EventBusRegister
class MineSubscriptionActivity : Hilt_MineSubscriptionActivity<ActivityMineSubscriptionBinding, MineSubscriptionViewModel>() {

    override val mViewModel: MineSubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        val slideTransition = Slide(Gravity.BOTTOM)
        slideTransition.duration = 300
        window.enterTransition = slideTransition
        val slideTransition2 = Slide(Gravity.BOTTOM)
        slideTransition2.duration = 300
        window.exitTransition = slideTransition2
        // Both window transitions are assigned before the superclass setup runs, so they are
        // already in place when the window's content is created.
        super.onCreate(savedInstanceState)
    }

    override fun ActivityMineSubscriptionBinding.initView() {
        // Google channel builds open the "member_subscription" Flutter page and every other
        // channel opens "start_subscription"; the value becomes the fragment's url.
        val subScribeType: String = if (ChannelHelper.isGoogle()) {
            "member_subscription"
        } else {
            "start_subscription"
        }
        logD("subscribeType pageName = $subScribeType")
        // After recreation the fragment manager restores the fragment under this tag, so returning
        // here keeps a second Flutter fragment from stacking over it.
        if (supportFragmentManager.findFragmentByTag("MineSubscriptionFragment") != null) return
        // The cached-engine builder attaches the fragment to an already cached Flutter engine
        // instead of starting a new one.
        val mineSubscriptionFragment: FlutterBoostFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(
            MineSubscriptionFragment::class.java,
        )
            .url(subScribeType)
            .build()
        supportFragmentManager.beginTransaction()
            .add(R.id.main, mineSubscriptionFragment, "MineSubscriptionFragment")
            .commitAllowingStateLoss()
    }

    override fun initObserve() {

    }

    override fun initRequestData() {
    }

    /**
     * Main-thread delivery is required because the loading state drives visible UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlutterLoadingEvent(event: LoadingEvent) {
        logD("MineSubscriptionActivity loadingEvent: $event")
        mViewModel.changeLoadingStateView(event.showLoading)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .navigationBarColor("#ffffff")
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation after a configuration change.
        EventBusUtils.postEvent(SubscribePageFinishEvent())
    }

}
