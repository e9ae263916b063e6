/*
 * Pairs an original text with its translation; either side may be null.
 */
package com.rendania.upup.comm.flutter_boost.data

data class TranslateItem(val originText: String?, val translateText: String?)
