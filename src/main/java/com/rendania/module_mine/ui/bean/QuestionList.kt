package com.rendania.module_mine.ui.bean

/**
 * The feedback categories offered on the feedback form.
 */
class QuestionList : ArrayList<QuestionCategory>()
