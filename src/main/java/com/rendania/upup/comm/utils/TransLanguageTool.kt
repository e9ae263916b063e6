package com.rendania.upup.comm.utils

import java.util.Locale

object TransLanguageTool {

    /**
     * The name of the language [code] ("en-US", "zh-CN", ...) in the UI language, e.g. "English
     * (United States)"; the code itself when the platform knows no name for it.
     */
    fun getLanguageNameByCode(code: String): String {
        val locale = Locale.forLanguageTag(code)
        if (locale.language.isEmpty()) return code
        return locale.getDisplayName(Locale.getDefault())
    }
}
