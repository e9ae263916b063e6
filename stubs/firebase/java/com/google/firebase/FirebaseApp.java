/*
 * Stand-in for Firebase (com.google.firebase): the served library only starts with the app's
 * Firebase project (google-services values and a Crashlytics build id), which can't be had here, and
 * its services are hosted ones. A plain stand-in: the app starts it and nothing is sent anywhere.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
