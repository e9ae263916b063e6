/*
 * Holds a process-wide addedObserver flag that starts false and any caller may set.
 */
package com.rendania.module_home.tool

object DeviceManager {
    var addedObserver = false
    private const val USER_PRODUCT = "HomeUserProduct"
}
