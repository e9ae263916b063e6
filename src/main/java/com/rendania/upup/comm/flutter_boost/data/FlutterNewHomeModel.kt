/*
 * Pairs an integer type tag (default 0) with an untyped payload whose meaning varies by tag.
 */
package com.rendania.upup.comm.flutter_boost.data

data class FlutterNewHomeModel(
    var type: Int = DEFAULT_VALUE,
    var params: Any// 参数内容
) {

    companion object{
        const val DEFAULT_VALUE = 0
        const val P1_CONNECT_STATUS = 1
        const val AI_MODEL = 2
    }
}
