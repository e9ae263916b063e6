/*
 * Builds the auto-detect LanguageData entry with code "auto" and fixed labels.
 */
package com.rendania.upup.comm.bean

fun getAutoLanguageData() = LanguageData("自动检测", "auto", "Auto Detect", "Auto Detect", "Auto Detect", "Auto Detect", "自动检测", "自动检测")
