/*
 * Holds an integer type code, defaulting to DEFAULT_VALUE, with an untyped params payload.
 */
package com.rendania.upup.base.flutter_boost.data

data class FlutterNewHomeModel(
    var type: Int = DEFAULT_VALUE,
    var params: Any
){
   companion object{
       const val DEFAULT_VALUE = 0
       const val P1_CONNECT_STATUS = 1
   }
}
