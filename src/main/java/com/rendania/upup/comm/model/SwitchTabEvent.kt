/*
 * Carries a tab index as an event payload, defaulting to 0.
 */
package com.rendania.upup.comm.model

data class SwitchTabEvent(
    val tabIndex : Int = 0
)
