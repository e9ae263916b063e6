/*
 * Holds public string keys for home events, both action names and shared channel-style keys. The
 * private constructor leaves INSTANCE as the only object. Code that matches these must compare
 * values, not constant names, since several names and values differ.
 */
package com.rendania.upup.base.flutter_boost;

import org.jetbrains.annotations.NotNull;

public final class FlutterToNativeHomeEventKeys {
    @NotNull
    public static final FlutterToNativeHomeEventKeys INSTANCE = new FlutterToNativeHomeEventKeys();

    @NotNull
    public static final String AI_SUMMARY = "aiSummary";

    @NotNull
    public static final String EXCHANGE_LEFT_AND_RIGHT = "exchangeLeftAndRight";

    @NotNull
    public static final String OPEN_LEFT_LANGUAGE_ACTION_SHEET = "openLeftLanguageActionSheet";

    @NotNull
    public static final String OPEN_RIGHT_LANGUAGE_ACTION_SHEET = "openRightLanguageActionSheet";

    /**
     * The two keys here start with eventToFlutter, while the three below start with eventTo and
     * end in Native; mixing them up sends an event to the wrong side.
     */
    @NotNull
    public static final String COMMON_HOME_KEY = "eventToFlutterHome";

    @NotNull
    public static final String COMMON_NEW_HOME_KEY = "eventToFlutterNewHome";

    @NotNull
    public static final String COMMON_KEY = "eventToHomeNative";

    @NotNull
    public static final String COMMON_NEW_KEY = "eventToNewHomeNative";

    @NotNull
    public static final String COMMON_DISCOVERY_KEY = "eventToNative";

    @NotNull
    public static final String GET_HISTORY_LIST = "getHistoryList";

    @NotNull
    public static final String ADD_P1 = "addP1";

    /**
     * The value is the bare word "delete", with no history prefix like GET_HISTORY_LIST has, so
     * any handler sharing this key space sees only "delete".
     */
    @NotNull
    public static final String HISTORY_DELETE = "delete";

    @NotNull
    public static final String START_PLAY_TTS = "startPlayTTS";

    @NotNull
    public static final String STOP_PLAY_TTS = "stopPlayTTS";

    @NotNull
    public static final String START_PLAY_USER_AUDIO = "startPlayUserAudio";

    @NotNull
    public static final String ON_PAGE_SHOW = "onPageShow";

    @NotNull
    public static final String REFRESH_LANGUAGE = "refreshLanguage";

    @NotNull
    public static final String PUSH_TO_RECORD_DETAIL = "pushToRecordDetail";

    @NotNull
    public static final String PUSH_TO_AI_SUMMARIZE = "pushToAiSummarize";

    @NotNull
    public static final String OPEN_RECORDING_ACTION_SHEET = "openRecordingActionSheet";

    @NotNull
    public static final String PUSH_TO_CAMERA = "pushToCamera";

    @NotNull
    public static final String PUSH_TO_FLOAT_TRANSLATE = "pushToFloatTranslate";

    @NotNull
    public static final String PUSH_TO_LIVE_TRANSLATE = "pushToLiveTranslate";

    /**
     * Unlike its neighbours, neither this name nor its value has "To" after push, so a match on
     * "pushToImageTranslation" would fail.
     */
    @NotNull
    public static final String PUSH_IMAGE_TRANSLATION = "pushImageTranslation";

    /**
     * The value "p1ChatTranslate" does not follow the name PUSH_TO_P1_CHAT and has no push prefix.
     */
    @NotNull
    public static final String PUSH_TO_P1_CHAT = "p1ChatTranslate";

    @NotNull
    public static final String PUSH_TO_HISTORY_LIST = "pushToHistoryList";

    @NotNull
    public static final String NEED_LOGIN = "needLogin";

    private FlutterToNativeHomeEventKeys() {
    }


}
