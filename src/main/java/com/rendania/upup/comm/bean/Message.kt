/*
 * Message record holding the content, its translation, both language codes, the sender and a self
 * flag.
 */
package com.rendania.upup.comm.bean

data class Message(
    val created: Long,
    val translate: String,
    val dstLanguageCode: String,
    val name: String,
    val originLanguageCode: String,
    val isSelf: Boolean,
    val content: String
)
