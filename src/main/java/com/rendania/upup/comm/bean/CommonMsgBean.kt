package com.rendania.upup.comm.bean

/**
 *
 * 数据类，用于表示公共消息。
 *
 * @property recognizeResult 语音识别结果。
 * @property translateResult 翻译结果。
 * @property session 会话ID。
 * @property text 消息文本内容。
 * @property isLast 是否是最后一条消息。
 * @property isIntro 是否是介绍消息。
 * @property isRecognize 是否是识别消息。
 * @property dstCode 目标语言代码。
 * @property srcCode 源语言代码。
 * @property isHighlighted 是否被高亮显示。
 */
data class CommonMsgBean constructor(
    var recognizeResult: RecognizeResultBean = RecognizeResultBean(),
    var translateResult: TranslateResultBean = TranslateResultBean(),
    var session: Long = -1,
    var text: String? = "",
    var isLast: Boolean = false,
    var isIntro: Boolean = false,
    var isRecognize: Boolean = false,
    var dstCode: String = "",
    var srcCode: String = "",
    var isHighlighted: Boolean = false
)
