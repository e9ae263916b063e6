/* Stand-in for the analytics SDK's click tracking (see sdk/SensorsDataAPI.java in this folder): clicks go nowhere. */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
