package com.rendania.upup.comm.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.gson.Gson
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.flutter_boost.FlutterService
import com.rendania.upup.comm.flutter_boost.FlutterToNativeHomeEventKeys
import com.rendania.upup.comm.flutter_boost.data.FlutterNewHomeModel

private const val TAG_DEVICE = "DeviceHelper"

/**
 * As a const val this is inlined at compile time, so callers must be rebuilt after a change.
 */
const val P1_CHARACTERISTIC = "A1:16:CD"

/**
 * The P1 device: a Bluetooth audio device whose address starts with [P1_CHARACTERISTIC]. It counts
 * as connected while the system lists it among the audio devices.
 */
object DeviceHelper {

    private var connectedCallback: AudioDeviceCallback? = null

    private fun audioManager(): AudioManager =
        BaseApp.context().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun isDeviceConnected(): Boolean =
        audioManager().getDevices(AudioManager.GET_DEVICES_ALL).any {
            it.address.orEmpty().startsWith(P1_CHARACTERISTIC, ignoreCase = true)
        }

    fun isDeviceDisconnected(): Boolean = !isDeviceConnected()

    /** [callback] hears each change of [isDeviceConnected] (replacing the one set before). */
    fun setDeviceConnectedCallback(callback: (Boolean) -> Unit) {
        val manager = audioManager()
        connectedCallback?.let { manager.unregisterAudioDeviceCallback(it) }
        var connected = isDeviceConnected()
        val deviceCallback = object : AudioDeviceCallback() {
            private fun check() {
                val now = isDeviceConnected()
                if (now != connected) {
                    connected = now
                    logD("P1 connected = $now", TAG_DEVICE)
                    callback(now)
                }
            }

            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = check()
            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = check()
        }
        connectedCallback = deviceCallback
        manager.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))
    }

    /** Tells the Flutter home page whether the device is connected (type P1_CONNECT_STATUS). */
    fun sendP1ConnectChangeStatus(connected: Boolean) {
        val json = Gson().toJson(FlutterNewHomeModel(FlutterNewHomeModel.P1_CONNECT_STATUS, connected))
        FlutterService.sendEventToFlutter(FlutterToNativeHomeEventKeys.COMMON_NEW_HOME_KEY, json)
    }

    /** Opens the system's Bluetooth settings to pair or connect the device. */
    fun startBluetoothSetting(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }
}
