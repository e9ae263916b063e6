/*
 * Event payload holding one delete flag that defaults to true.
 */
package com.rendania.upup.comm.model

data class TranslateRecordDeleteEvent(
    val delete : Boolean = true
)
