/*
 * Stand-in for flutter_boost's FlutterBoostDelegate (see FlutterBoost in this folder): the app's
 * handler for pages opened from Flutter or with FlutterBoost.open.
 */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
