package co.rendania.speech.utils;

import android.content.Context;

/**
 * Statistics of the BLE earbuds' audio link, kept for the app's service-quality reports
 * (RecordManager.ServiceQualityListener).
 */
public class BleLossStatistics {
    private final Context context;

    public BleLossStatistics(Context context) {
        this.context = context;
    }
}
