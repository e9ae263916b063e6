/*
 * Enumerates translation modes grouped by device family, plus group-chat, text-only and AI
 * practice modes, each carrying a display label.
 */
package com.rendania.upup.comm.constant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes each mode Parcelable, so it can be passed in a Bundle or Intent extra alongside
 * its label.
 */
@Parcelize
enum class TranslateMode(var modeName: String) : Parcelable {

    // WT2
    WT2_SIMUL("wt2-同传模式"),
    WT2_MANUAL("wt2-触控模式"),
    WT2_SPEAK("wt2-外放模式"),
    WT2_LISTEN("wt2-听译模式"),

    // zero
    ZERO_DUPLEX_SIMUL("zero-同传模式"),
    ZERO_TOUCH_SIMUL("zero-触控模式"),
    INTERVIEW("zero-采访模式"),
    CONFERENCE("zero-会议模式"),
    ZERO_LANDSCAPE("zero-横屏模式"),

    // M2
    M2_TRANSLATE("m2-触控模式"),
    M2_LISTEN("m2-听译模式"),
    M2_SPEAKER("m2-外放模式"),

    // M3
    M3_TRANSLATE("m3-触控模式"),
    M3_LISTEN("m3-听译模式"),
    M3_SPEAKER("m3-外放模式"),

    // WTX
    WTX_DUPLEX_SIMUL("wtx-同传模式"),
    WTX_TOUCH_SIMUL("wtx-触控模式"),
    WTX_SPEAK_SIMUL("wtx-外放模式"),
    WTX_LISTEN("wtx-听译模式"),

    // 群聊模式
    REMOTE("群聊模式"),
    // 纯文本翻译模式
    Text("文本模式"),

    // AI
    TransPractice("想翻随翻"),
    SpeechPractice("讲稿精炼"),
    AIPractice("AI外教"),

    // 未知
    UNKNOWN("未知")
}
