package com.rendania.module_mine.ui.bean

/**
 * The saved feedback that lvtrans/user/feedback/save answers with (no field of it is read).
 */
class FeedbackResult
