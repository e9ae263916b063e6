/*
 * Holds the Flutter page names and tab ids, plus two helpers. One builds a FlutterBoost fragment
 * for a page url. The other builds an Intent for a route path through TheRouter.
 */
package com.rendania.upup.comm.flutter_boost

import android.content.Context
import android.content.Intent
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.therouter.TheRouter

object FlutterServiceRouter {
    const val MEMBER_SUBSCRIPTION_PAGE = "member_subscription"
    const val MEMBER_SUBSCRIPTION_FREE_PLAN_PAGE = "start_subscription"
    const val LINGCAST_PAGE = "ling_cast_trans_page"
    const val AUDIO_CONVERT_PAGE = "audio_convert_page"

    const val HOME_TAB= "home"
    const val DISCOVER_TAB = "discover"

    /**
     * The fragment comes from the cached-engine builder, so it shows the page named by url on an
     * engine FlutterBoost keeps cached.
     */
    fun getFlutterFragment(url: String): FlutterBoostFragment {
        return FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterBoostFragment::class.java).url(url).build()
    }

    fun getMainTabActivityIntent(context: Context): Intent {
        // This method only creates the Intent for this path, and the caller must start it.
        val routeUrl = "/module_login/LoginActivity"

        return TheRouter.build(routeUrl).createIntent(context)
    }
}
