/*
 * Holds the string keys for events between Flutter pages and native code. The COMMON_* values
 * start with eventTo and end in either Native or a Flutter page name. The rest are action names
 * for history, opening native screens, language and recording sheets, picture-in-picture, TTS and
 * audio playback, login, rating and AI model choice. Both sides match these values as plain
 * strings, so any edit must be made on both sides.
 */
package com.rendania.upup.comm.flutter_boost

object FlutterToNativeHomeEventKeys {
    const val COMMON_KEY = "eventToHomeNative"
    const val COMMON_HOME_KEY = "eventToFlutterHome"
    /**
     * This pair repeats the first pair's values with New added to each.
     */
    const val COMMON_NEW_KEY = "eventToNewHomeNative"
    const val COMMON_NEW_HOME_KEY = "eventToFlutterNewHome"
    const val COMMON_DISCOVERY_KEY = "eventToNative"
    /**
     * The value is spelled Covert, and listeners must use that exact spelling.
     */
    const val COMMON_AUDIO_CONVERT_KEY = "eventToAudioCovertNative"
    const val COMMON_LING_CAST_KEY = "eventToLingCastNative"

    const val GET_HISTORY_LIST = "getHistoryList"
    const val HISTORY_DELETE = "delete"

    /**
     * The value p1ChatTranslate does not follow the pushTo pattern of its neighbours.
     */
    const val PUSH_TO_P1_CHAT = "p1ChatTranslate"
    const val PUSH_TO_LIVE_TRANSLATE = "pushToLiveTranslate"
    const val PUSH_TO_FEEDBACK = "pushToFeedback"
    const val PUSH_TO_CAMERA = "pushToCamera"
    const val PUSH_TO_HISTORY_LIST = "pushToHistoryList"
    const val PUSH_IMAGE_TRANSLATION = "pushImageTranslation"
    const val PUSH_TO_RECORD_DETAIL = "pushToRecordDetail"
    const val PUSH_TO_FLOAT_TRANSLATE = "pushToFloatTranslate"
    const val PUSH_TO_AUDIO_CONVERT = "pushToAudioConvert"
    const val PUSH_TO_AI_SUMMARIZE = "pushToAiSummarize"

    const val OPEN_LEFT_LANGUAGE_ACTION_SHEET = "openLeftLanguageActionSheet"
    const val OPEN_RIGHT_LANGUAGE_ACTION_SHEET = "openRightLanguageActionSheet"
    const val EXCHANGE_LEFT_AND_RIGHT = "exchangeLeftAndRight"
    const val OPEN_RECORDING_ACTION_SHEET = "openRecordingActionSheet"
    /**
     * The value spells PIP in capitals, while REFRESH_PIP_DATA uses PiP, so matching is
     * case-sensitive.
     */
    const val OPEN_PIP_VIEW = "openPIPView"
    const val REFRESH_PIP_DATA = "refreshPiPData"
    const val TIME_NOT_ENOUGH = "timeNotEnough"
    const val START_PLAY_TTS = "startPlayTTS"
    const val STOP_PLAY_TTS = "stopPlayTTS"
    const val START_PLAY_USER_AUDIO = "startPlayUserAudio"
    const val RATE_US = "rateUs"
    const val NEED_LOGIN = "needLogin"
    const val REFRESH_LANGUAGE = "refreshLanguage"
    const val SELECT_AI_MODEL = "selectAiModel"
    const val ON_PAGE_SHOW = "onPageShow"

    const val UPDATE_LIVE_TRANS_SETTINGS = "updateLiveTransSettings"


    const val ADD_P1 = "addP1"
    const val AI_SUMMARY = "aiSummary"
}
