package com.rendania.module_mine.ui.fragment

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * The Flutter page of the subscription screen (member_subscription or start_subscription) on the
 * cached engine.
 */
class MineSubscriptionFragment : FlutterBoostFragment()
