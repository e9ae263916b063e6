/*
 * Wraps a single non-null content string in an event object.
 */
package com.rendania.upup.comm.flutter_boost.data

data class UserBenefitEvent(val content: String)
