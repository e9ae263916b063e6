/*
 * Mutable language entry holding a label, a code and a checked flag that defaults to false.
 */
package com.rendania.upup.comm.bean

data class CommonLanguageBean constructor(
    var commonLanguage: String = "",
    var code: String = "",
    var isChecked: Boolean = false
)
