package com.rendania.upup.comm.flutter_boost.data

enum class AiModelType(val rawValue: String, val rawValueInt: Int) {
    DEEPSEEK("DeepSeek V3", 0),
    BABEL("Babel L3", 1),
    LLM("LLM", 2);

    companion object {
        /**
         * Returns the first entry, in declaration order, matching either the string or the int.
         * Without valueInt it matches by string only.
         */
        fun fromRawValue(value: String? = "", valueInt: Int? = null): AiModelType? {
            AiModelType.entries.forEach {type ->
                if (type.rawValue == value) return type
                if (valueInt != null && type.rawValueInt == valueInt) return type
            }
            return null
        }
    }
}
