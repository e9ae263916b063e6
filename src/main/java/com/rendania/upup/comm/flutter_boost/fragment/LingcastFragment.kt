/*
 * Hosts a Flutter page in a fragment that starts on the ling_cast_trans_page route.
 */
package com.rendania.upup.comm.flutter_boost.fragment

import com.idlefish.flutterboost.containers.FlutterBoostFragment

class LingcastFragment: FlutterBoostFragment() {

    override fun getInitialRoute(): String {
        return "ling_cast_trans_page"
    }
}
