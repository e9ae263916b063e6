package com.rendania.module_home.ui.flutter

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * Base of the home module's Flutter tab fragments: a FlutterBoost fragment on the cached engine
 * whose subclasses name their page with getInitialRoute.
 */
open class BaseFlutterFragment : FlutterBoostFragment()
