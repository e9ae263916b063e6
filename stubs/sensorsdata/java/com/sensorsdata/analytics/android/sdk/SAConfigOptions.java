/*
 * Part of the analytics SDK stand-in (see SensorsDataAPI in this folder): the start options, the
 * address events would go to.
 */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public SAConfigOptions(String serverUrl) {
    }
}
