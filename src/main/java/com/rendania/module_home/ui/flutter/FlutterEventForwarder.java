/*
 * Forwards each FlutterBoost event to one of two fragment handlers, chosen by the classId given at
 * construction: 0 goes to the HomeFlutterFragment handler, and any other value goes to the
 * HomeNewPageFlutterFragment handler.
 */
package com.rendania.module_home.ui.flutter;

import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.util.Map;

public final /* synthetic */ class FlutterEventForwarder implements EventListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ FlutterBoostFragment fragment;

    public /* synthetic */ FlutterEventForwarder(FlutterBoostFragment flutterBoostFragment, int classId) {
        this.classId = classId;
        this.fragment = flutterBoostFragment;
    }

    @Override
    public final void onEvent(String str, Map map) {
        // The stored fragment is cast to the type the branch expects, so a classId that does not
        // match the fragment's real class throws ClassCastException.
        switch (this.classId) {
            case 0:
                HomeFlutterFragment$listener$2.handleEvent((HomeFlutterFragment) this.fragment, str, map);
                return;
            default:
                HomeNewPageFlutterFragment$listener$2.handleEvent((HomeNewPageFlutterFragment) this.fragment, str, map);
                return;
        }
    }
}
