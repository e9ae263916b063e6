/*
 * Opens the about-us activity and checks that it shows the build's version name. Tapping the
 * user-protocol row must route to the common web page, with NetUrl.agreementUrlZh as its KEY_URL
 * extra.
 */
package com.rendania.module_mine.ui.activity

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_mine.MineBackend.Companion.waitUntil
import com.rendania.upup.BuildConfig
import com.rendania.upup.comm.constant.NetUrl
import com.rendania.upup.comm.constant.RouteKey
import com.rendania.upup.comm.constant.RouteUrl
import com.therouter.router.RouteItem
import com.therouter.router.addRouterReplaceInterceptor
import com.therouter.router.interceptor.RouterReplaceInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class MineAboutUsActivityTest {

    /** About us shows the app's version; its user-protocol row opens the protocol page. */
    @Test
    fun showsVersionAndOpensTheProtocol() {
        val routed = mutableListOf<RouteItem>()
        // The replace interceptor records each route item and returns it unchanged, so navigation
        // goes on while the test can read its path and extras.
        addRouterReplaceInterceptor(object : RouterReplaceInterceptor() {
            override fun replace(routeItem: RouteItem?): RouteItem? = routeItem?.also { routed += it }
        })
        val about = Robolectric.buildActivity(MineAboutUsActivity::class.java).setup().get()
        assertEquals(BuildConfig.VERSION_NAME, about.mBinding.tvVersionNumber.text.toString())
        about.mBinding.tvUserProtocol.performClick()
        // Routing may complete after performClick returns, so the test polls for a recorded item;
        // single then also requires that exactly one route was taken.
        waitUntil { routed.isNotEmpty() }
        assertEquals(RouteUrl.Comm.CommWebActivity, routed.single().path)
        assertEquals(NetUrl.agreementUrlZh, routed.single().getExtras().getString(RouteKey.KEY_URL))
    }
}
