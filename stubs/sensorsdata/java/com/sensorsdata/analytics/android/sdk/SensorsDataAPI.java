/*
 * Stand-in for the analytics SDK (com.sensorsdata.analytics.android). The served 6.6.1 modules lack
 * SensorsDataAPI (their core module is empty) and the one-piece releases put the auto-track helper in
 * another package, so none matches the app's calls. Analytics is not rebuilt: these members accept
 * the app's events and send them nowhere.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static void startWithConfigOptions(android.content.Context context, SAConfigOptions options) {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void login(String loginId) {
    }
}
