package com.rendania.upup.comm.utils

import com.rendania.upup.base.utils.SpUtils
import java.util.Locale

/**
 * The languages the user translates between, kept in the settings store: the pair of the
 * translate screens (source = own language, target = the other one) and the pair of the home
 * page ([LanguageType.TYPE_SELF] / [LanguageType.TYPE_OTHER]). Codes look like "zh-CN", "en-US".
 */
object LanguageUtil {
    internal const val KEY_SOURCE = "trans_language_source"
    internal const val KEY_TARGET = "trans_language_target"
    internal const val KEY_HOME_SELF = "home_language_self"
    internal const val KEY_HOME_OTHER = "home_language_other"

    enum class LanguageType {
        TYPE_SELF,
        TYPE_OTHER,
    }

    /** True when the UI language is simplified Chinese. */
    fun isSimpleZh(): Boolean {
        val locale = Locale.getDefault()
        if (locale.language != "zh") return false
        return locale.script == "Hans" || (locale.script.isEmpty() && locale.country in listOf("", "CN", "SG"))
    }

    /** The user's own language before one is chosen: simplified Chinese or English by the UI. */
    internal fun defaultSelfCode(): String = if (isSimpleZh()) "zh-CN" else "en-US"

    /** The other language before one is chosen: whichever of the two the own one is not. */
    internal fun defaultOtherCode(): String = if (isSimpleZh()) "en-US" else "zh-CN"

    fun getCurrentSourceLanguageCode(): String = SpUtils.getString(KEY_SOURCE, defaultSelfCode())

    fun getCurrentTargetLanguageCode(): String = SpUtils.getString(KEY_TARGET, defaultOtherCode())

    fun getCurrentSourceLanguageName(): String = TransLanguageTool.getLanguageNameByCode(getCurrentSourceLanguageCode())

    fun getCurrentTargetLanguageName(): String = TransLanguageTool.getLanguageNameByCode(getCurrentTargetLanguageCode())

    /** Swaps the source and target language of the translate screens. */
    fun exchangeLanguage() {
        val source = getCurrentSourceLanguageCode()
        val target = getCurrentTargetLanguageCode()
        SpUtils.putString(KEY_SOURCE, target)
        SpUtils.putString(KEY_TARGET, source)
    }

    /** Stores [code] as the home page's own ([LanguageType.TYPE_SELF]) or other language. */
    fun saveHomeLanguageByType(code: String, type: LanguageType) {
        SpUtils.putString(if (type == LanguageType.TYPE_SELF) KEY_HOME_SELF else KEY_HOME_OTHER, code)
    }
}
