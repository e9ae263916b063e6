/*
 * Stand-in for Firebase Crashlytics (see com.google.firebase.FirebaseApp in this folder): crash
 * reports go to a hosted service that can't be had here. Custom keys are kept, and sent nowhere.
 */
package com.google.firebase.crashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> keys = new ConcurrentHashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
    }
}
