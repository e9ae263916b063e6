package com.rendania.module_mine.ui.bean

/**
 * A feedback category: [desc] is its topic code (QA01..QA04), which the feedback form sends as the topic.
 */
data class QuestionCategory(val questionId: Int, val desc: String) {
    val topic: String get() = desc
}
