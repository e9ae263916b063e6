package com.rendania.upup.comm.flutter_boost.data

data class FlutterHomeModel(
    var type: HomeCardType = HomeCardType.topLanguage,
    var create: Long = 0,
    var originText: String = "",
    var translateText: String = "",
    var originLanguageCode: String = "auto",
    var dstLanguageCode: String = "",

    var originImageUrl: String = "",
    var translateImageUrl: String = "",

    var timeLength: Int = 0
) {

    companion object {

        /**
         * valueOf throws IllegalArgumentException for a null or unknown name, which falls back to
         * topLanguage.
         */
        fun fromString(value: String?): HomeCardType = try {
            HomeCardType.valueOf(value ?: "")
        } catch (e: IllegalArgumentException) {
            HomeCardType.topLanguage
        }

        /**
         * Parses a "key=value," formatted string into a [FlutterHomeModel].
         */
        fun parseToFlutterHomeModel(input: String): FlutterHomeModel {
            val flutterHomeModel = FlutterHomeModel()
            // Each pair ends at a comma that starts the next key=value pair, or at the closing
            // brace. For example, "{type=hello, create=12}" gives type hello and create 12. Values
            // may contain commas but not a closing brace, and a last pair with no delimiter is
            // skipped.
            val regex = Regex("""(\w+)=(.*?)(,(?=\s*\w+=)|\})""")

            regex.findAll(input).forEach {
                val (key, value) = it.destructured
                // Unknown keys are ignored, and missing keys keep their defaults.
                when (key.trim()) {
                    "type" -> {
                        flutterHomeModel.type = fromString(value.trim())
                    }

                    "create" -> {
                        flutterHomeModel.create = value.trim().toLongOrNull() ?: 0L
                    }

                    "originText" -> {
                        flutterHomeModel.originText = value.trim()
                    }

                    "translateText" -> {
                        flutterHomeModel.translateText = value.trim()
                    }

                    "originLanguageCode" -> {
                        // An empty value maps back to the "auto" default.
                        flutterHomeModel.originLanguageCode = value.trim().ifEmpty { "auto" }
                    }

                    "dstLanguageCode"-> {
                        flutterHomeModel.dstLanguageCode = value.trim()
                    }
                    "originImageUrl" -> {
                        flutterHomeModel.originImageUrl = value.trim()
                    }

                    "translateImageUrl" -> {
                        flutterHomeModel.translateImageUrl = value.trim()
                    }

                    "timeLength"->{
                        flutterHomeModel.timeLength = value.trim().toIntOrNull() ?: 0
                    }
                }
            }
            return flutterHomeModel
        }
    }

    /**
     * Parsed by exact constant name, so renaming an entry breaks parsing of existing strings.
     */
    enum class HomeCardType {
        topLanguage,// 头部选择语言
        hello,//hello文案
        tryClickMe,//点击试试
        imageTranslate,// 拍照翻译
        originText,//原文
        audio,// 音频
        translateText,// 翻译文本
        liveTranslate,// 实时翻译
        floatTranslate,// 悬浮翻译
        loading, // 等待AI回复
        failed, // 获取结果失败
    }
}
