/*
 * Bundles a list of original and translated text pairs with a font size and display-type string.
 */
package com.rendania.upup.comm.flutter_boost.data

data class LingcastLiveData(val dataList: List<TranslateItem>, val fontSize: Double, val showType: String)
