package com.rendania.upup.base.flutter_boost.data

data class FlutterHomeModel(
    var type: HomeCardType = HomeCardType.topLanguage,
    var create: Long = 0,               //卡片创建已时间戳为准
    var originText: String = "",        //原文
    var translateText: String = "",     //译文
    var originLanguageCode: String = "auto",   //原文语言code
    var dstLanguageCode: String = "",   //译文语言code
    var originImageUrl: String = "",    //原文图片地址
    var translateImageUrl: String = "", //译文图片地址
    var timeLength: Int = 0,            //时长
) {
    companion object {
        //根据类型名称返回枚举值（忽略大小写）
        fun fromString(string: String?): HomeCardType {
            // A null input matches no name and returns topLanguage.
            return HomeCardType.values().firstOrNull { it.name.equals(string, ignoreCase = true) }
                ?: HomeCardType.topLanguage //不匹配任何类型返回默认值
        }

        // 将 key=value 形式（以 , 或 } 结尾）的字符串解析为 FlutterHomeModel 实例
        fun parseToFlutterHomeModel(input: String): FlutterHomeModel {
            // Values stop at a comma that starts the next key=value pair or at '}', so
            // "originText=a, b}" yields "a, b"; a last pair ending in neither is skipped.
            val regex = "(\\w+)=(.*?)(,(?=\\s*\\w+=)|\\})".toRegex()
            var model = FlutterHomeModel();
            regex.findAll(input).forEach { matchResult ->
                val (key, value) = matchResult.destructured
                // Unknown keys are ignored and unparsable numbers become 0. type uses fromString,
                // which ignores case and falls back to topLanguage on an unknown name.
                when (key.trim()) {
                    "create" -> model.create = value.trim().toLongOrNull() ?: 0L
                    "originText" -> model.originText = value.trim()
                    "originLanguageCode" -> model.originLanguageCode = if (value.trim().isEmpty()) "auto" else value.trim()
                    "translateText" -> model.translateText = value.trim()
                    "dstLanguageCode" -> model.dstLanguageCode = value.trim()
                    "originImageUrl" -> model.originImageUrl = value.trim()
                    "translateImageUrl" -> model.translateImageUrl = value.trim()
                    "timeLength" -> model.timeLength = value.trim().toIntOrNull() ?: 0
                    "type" -> model.type = fromString(value.trim())

                    else -> {}
                }
            }

            return model
        }
    }

    /**
     * Constant names are matched as text when parsing, so renaming one changes parsing.
     */
    enum class HomeCardType {
        topLanguage, //可选语言标题类型
        hello,
        tryClickMe,
        imageTranslate,
        originText,
        audio,
        translateText,
        liveTranslate,
        floatTranslate,
        loading,
        failed,
    }

}
