package com.rendania.upup.comm.utils

import com.rendania.upup.base.utils.SpUtils

/** Translation settings kept in the settings store (see [LanguageUtil] for the languages). */
object TransManager {
    private const val KEY_BEST_ENGINE_IP = "best_engine_ip"
    private const val KEY_BEST_ENGINE_PORT = "best_engine_port"
    private const val KEY_FLOAT_USED_DURATION = "translation_float_used_duration"

    /** The home page's own language. */
    fun getRecentlyUseMotherLanguage(): String =
        SpUtils.getString(LanguageUtil.KEY_HOME_SELF, LanguageUtil.defaultSelfCode())

    /** The home page's other (foreign) language. */
    fun getRecentlyUseForeignLanguage(): String =
        SpUtils.getString(LanguageUtil.KEY_HOME_OTHER, LanguageUtil.defaultOtherCode())

    fun getLastlyHomeUseLanguageMother(): String = getRecentlyUseMotherLanguage()

    fun getLastlyHomeUseLanguageOther(): String = getRecentlyUseForeignLanguage()

    /** The translate screens' source (own) language. */
    fun getLastlyUseLanguageMother(): String = LanguageUtil.getCurrentSourceLanguageCode()

    /** The translate screens' target (other) language. */
    fun getLastlyUseLanguageOther(): String = LanguageUtil.getCurrentTargetLanguageCode()

    /** Remembers the engine host (ip to port) that answered fastest. */
    fun setBestEngineInfo(host: Pair<String, Int>) {
        SpUtils.putString(KEY_BEST_ENGINE_IP, host.first)
        SpUtils.putInt(KEY_BEST_ENGINE_PORT, host.second)
    }

    /** How long (ms) the floating subtitles have been used in all. */
    fun getTranslationFloatUsedDuration(): Long = SpUtils.getLong(KEY_FLOAT_USED_DURATION, 0L)
}
