/*
 * Holds tab name constants and helpers that build a Flutter page fragment for a url and resolve
 * the activity used when native routes are pushed.
 */
package com.rendania.upup.base.flutter_boost

import android.app.Activity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import x.a_2

object FlutterServiceRouter {
    //Tab
    const val HOME_TAB = "home"
    const val DISCOVER_TAB = "discover"


    /**
     * 获取 Flutter 页面 Fragment
     */
    fun getFlutterFragment(url: String): FlutterBoostFragment {
        val builder = FlutterBoostFragment.a_2(FlutterBoostFragment::class.java)
        builder.e = url
        return builder.a()
    }
    /**
     * Each read performs a fresh navigation to the login route and casts the result to Activity.
     */
    val mainTabActivity: Activity
        get() = a_2.c().a("/module_login/LoginActivity").navigation() as Activity
}
