/*
 * Tells whether a device scan can run. isScanPermissionAllOk checks three things in order,
 * stopping at the first that fails: the location and Bluetooth permissions are granted through
 * XXPermissions, then a location provider is on, then the Bluetooth adapter is enabled.
 */
package com.rendania.module_home.tool

import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rendania.upup.base.BaseApp

object MyPermissionUtil {
    /*
    bt enable
     */
    fun isBTEnable(): Boolean {
        val bluetoothAdapter =
            (BaseApp.context().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        return bluetoothAdapter.isEnabled
    }

    /*
    gps enable
     */
    fun isLocationServiceEnable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS or the network provider being on is enough to count location as enabled.
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    fun isScanPermissionAllOk(): Boolean {
        // Builds the list of permissions needed for a scan: both location permissions plus the
        // whole Bluetooth permission group.
        val permissionList = arrayListOf<String>()
        with(permissionList) {
            add(Permission.ACCESS_FINE_LOCATION)
            add(Permission.ACCESS_COARSE_LOCATION)
            addAll(Permission.Group.BLUETOOTH)
        }
        // Returns false unless every permission in the list is already granted.
        if (!XXPermissions.isGranted(BaseApp.context(), permissionList)) {
            return false
        }else if (!isLocationServiceEnable(BaseApp.context())) {
            return false
        }else if (!isBTEnable()) {
            return false
        }
        return true
    }
}
