/*
 * Event payload holding one update flag that defaults to true.
 */
package com.rendania.upup.comm.model

data class TranslateResultUpdateEvent(
    val update : Boolean = true
)
