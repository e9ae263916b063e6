/*
 * Two string values naming Flutter display modes: show everything, or only transcription or
 * translation.
 */
package com.rendania.upup.comm.flutter_boost

object FlutterLiveTransShowType {

    /**
     * 显示所有
     */
    const val SHOW_ALL = "showAll"

    /**
     * 仅展示转写或翻译
     */
    const val SHOW_TRANSLATE = "showTranslate"

}
