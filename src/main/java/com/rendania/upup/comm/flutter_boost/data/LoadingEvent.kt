/*
 * Carries one flag saying whether loading should show; it defaults to true.
 */
package com.rendania.upup.comm.flutter_boost.data

data class LoadingEvent(val showLoading: Boolean = true)
