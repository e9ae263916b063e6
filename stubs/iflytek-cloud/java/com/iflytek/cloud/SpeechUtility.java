package com.iflytek.cloud;

/**
 * Stand-in (the cloud speech SDK can't be had). The SDK serves only an app whose app id its cloud
 * accepted; no app id is set in the app and this stand-in of that check refuses any, so every
 * engine answers {@link #ERROR_NOT_AUTHORIZED}.
 */
final class SpeechUtility {
    static final int ERROR_NOT_AUTHORIZED = 21001;
    static final String REFUSED = "app id not authorised";

    private SpeechUtility() {
    }
}
