/*
 * Java sees createTime through the class FlutterHomeModelKt. It is one mutable global that starts
 * at 0.
 */
@file:JvmName("FlutterHomeModelKt")

package com.rendania.upup.comm.flutter_boost.data

var createTime: Int = 0
