/*
 * Hosts three tabs behind a bottom navigation bar. Selecting an item runs showTab, which hides
 * every fragment tagged "tab_", then shows the chosen one or adds it on first use, and saves the
 * item id in the view model so a recreated screen reopens the same tab. On start, initRequestData
 * shows either the new-version dialog or the daily subscription check, and may claim a new user's
 * free duration, whose minutes come back through newUserDurationLiveData as a centered toast.
 * EventBus subscribers switch tabs by index and end the session on expiry keys.
 */
package com.rendania.module_main.ui.activity

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.rendania.module_home.ui.flutter.HomeDiscoveryFlutterFragment
import com.rendania.module_home.ui.flutter.HomeNewPageFlutterFragment
import com.rendania.module_main.R
import com.rendania.module_main.databinding.MainActivityTabBinding
import com.rendania.module_main.databinding.MainNewUserTitleBinding
import com.rendania.module_main.ui.dialog.NewVersionTipsDialog
import com.rendania.module_main.ui.tools.MainManager
import com.rendania.module_main.ui.vm.MainViewModel
import com.rendania.upup.base.utils.EventBusKey
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.base.utils.startSubscriptionRecommendPage
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.flutter_boost.FlutterServiceRouter
import com.rendania.upup.comm.model.SwitchTabEvent
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.isMember
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The tab screen (route /module_main/MainTabActivity, behind the login gate): home, discovery and
 * person tabs over one fragment container. It shows the new-version sheet once, a new user's
 * free-duration title, and at most once a day the subscription page to non-members; it takes
 * SwitchTabEvent and the login-expired events.
 */
@AndroidEntryPoint
@EventBusRegister
class MainTabActivity : Hilt_MainTabActivity<MainActivityTabBinding, MainViewModel>() {

    override val mViewModel: MainViewModel by viewModels()

    override fun MainActivityTabBinding.initView() {
        // A null tint list draws the menu icons in their own colors instead of a tint.
        mBottomNavigationView.itemIconTintList = null
        mBottomNavigationView.setOnItemSelectedListener { onTabItemSelected(this@MainTabActivity, it) }
        mBottomNavigationView.menu.forEach {
            mBottomNavigationView.findViewById<View>(it.itemId)?.setOnLongClickListener(LongClickDispatcher(0))
        }
        // Setting the selected id fires the listener registered above, so showTab adds the first
        // fragment. This must come after setOnItemSelectedListener, or no tab would be shown.
        mBottomNavigationView.selectedItemId = mViewModel.selectedTab
    }

    override fun initObserve() {
        // Each value first calls MainManager.saveNewIncoming, then shows the minutes.
        mViewModel.newUserDurationLiveData.observe(this) {
            MainManager.saveNewIncoming()
            showNewUserTitle(it)
        }
    }

    override fun initRequestData() {
        // The free duration is claimed only while MainManager.getNewIncoming() is true.
        if (MainManager.getNewIncoming()) mViewModel.newUserGetDurationFree()
        // The subscription check runs only on launches where the version dialog is not shown.
        if (!MainManager.getShowNewVersionTips()) {
            NewVersionTipsDialog.newInstance().show(supportFragmentManager, "NewVersionTipsDialog")
        } else {
            recommendSubscription()
        }
    }

    /** Shows the tab of [itemId]: its fragment is made once, then hidden and shown. */
    private fun showTab(itemId: Int) {
        mViewModel.selectedTab = itemId
        val tag = "tab_$itemId"
        val transaction = supportFragmentManager.beginTransaction()
        // The target fragment is hidden here too. The show call below reverses that within the
        // same transaction. Fragments with other tags stay untouched.
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true }.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            // If createTabFragment returns null, nothing is added and every tab stays hidden.
            createTabFragment(itemId)?.let { transaction.add(R.id.mContentFL, it, tag) }
        }
        // This allows the commit after the state is saved, for example from an EventBus event,
        // without throwing. A change made that late may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun createTabFragment(itemId: Int): Fragment? = when (itemId) {
        // Any id other than home or discovery falls to the router's mine fragment.
        R.id.item_home -> FlutterBoostFragment.CachedEngineFragmentBuilder(HomeNewPageFlutterFragment::class.java)
            .url(FlutterServiceRouter.HOME_TAB).build<HomeNewPageFlutterFragment>()
        R.id.item_discovery -> FlutterBoostFragment.CachedEngineFragmentBuilder(HomeDiscoveryFlutterFragment::class.java)
            .url(FlutterServiceRouter.DISCOVER_TAB).build<HomeDiscoveryFlutterFragment>()
        else -> TheRouter.build(RouteUrl.Mine.MineFragment).createFragment()
    }

    private fun showNewUserTitle(minutes: Float) {
        val title = MainNewUserTitleBinding.inflate(layoutInflater)
        // toInt truncates toward zero, so 30.9 minutes shows "30".
        title.tvNewDuration.text = minutes.toInt().toString()
        Toast(this).apply {
            @Suppress("DEPRECATION")
            view = title.root
            duration = Toast.LENGTH_LONG
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    /** Non-members see the subscription page at most once a day. */
    private fun recommendSubscription() {
        val now = System.currentTimeMillis()
        // For example, if the page was shown 23 hours ago, 82,800,000 ms is less than 86,400,000
        // ms, so the method returns. The time is saved before navigating.
        if (isMember() || now - MainManager.getShowSubscribeRecommendTime() < SUBSCRIBE_RECOMMEND_INTERVAL) return
        MainManager.saveShowSubscribeRecommendTime(now)
        startSubscriptionRecommendPage(FROM_MAIN_TAB)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabEvent(event: SwitchTabEvent) {
        // The index maps into TAB_ITEMS (0 home, 1 discovery, 2 person). Negative or out-of-range
        // indexes are ignored. Setting the id routes through the listener into showTab.
        TAB_ITEMS.getOrNull(event.tabIndex)?.let { mBinding.mBottomNavigationView.selectedItemId = it }
    }

    /** A login that expired (or a request to log in again) ends the session and opens the login screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventKey(key: String) {
        // This subscriber receives every String event, so any other key is ignored.
        if (key != EventBusKey.TOKEN_EXPIRED && key != EventBusKey.LOGIN_EXPIRED && key != EventBusKey.TO_LOGIN) return
        if (key != EventBusKey.TO_LOGIN) showToast(getString(com.rendania.upup.comm.R.string.main_token_expired))
        LoginServiceImplWrap.logout()
        TheRouter.build(RouteUrl.Login.LoginActivity).navigation(this)
        // Finishing keeps back from returning to the tab screen after logout.
        finish()
    }

    companion object {
        private val TAB_ITEMS = listOf(R.id.item_home, R.id.item_discovery, R.id.item_person)

        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
         */
        private const val SUBSCRIBE_RECOMMEND_INTERVAL = 24 * 60 * 60 * 1000L

        private const val FROM_MAIN_TAB = 2

        /** The bottom navigation's item-selected handler. */
        @JvmStatic
        fun onTabItemSelected(activity: MainTabActivity, item: MenuItem): Boolean {
            activity.showTab(item.itemId)
            // Returning true lets the item display as selected.
            return true
        }

        /** Long presses on the tab items are taken, so no tooltip shows. */
        @JvmStatic
        fun handleLongClick(view: View): Boolean = true
    }
}
