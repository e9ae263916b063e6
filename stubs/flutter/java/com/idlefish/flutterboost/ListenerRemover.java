/*
 * Stand-in for flutter_boost's ListenerRemover (see FlutterBoost in this folder).
 */
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
