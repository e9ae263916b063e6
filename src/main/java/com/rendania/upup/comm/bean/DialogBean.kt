/*
 * Groups the three texts a dialog shows: bold, title and confirm.
 */
package com.rendania.upup.comm.bean

data class DialogBean(val boldText: String, val titleText: String, val confirmText: String)
