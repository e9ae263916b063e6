/*
 * Page names that Flutter pushes as native routes, matched in pushNativeRoute.
 */
package com.rendania.upup.comm.flutter_boost

object FlutterEventKey {

    /**
     * 打开时长购买页
     */
    const val PAGE_BUY_DURATION = "my_duration_native"

}
