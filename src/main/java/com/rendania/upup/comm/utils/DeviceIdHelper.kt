/*
 * Supplies device identifiers. getAndroidId returns the system ANDROID_ID, falling back to a
 * random UUID kept in private preferences so the fallback repeats across calls. getImei and
 * getMeid read TelephonyManager and return an empty string when the read throws.
 */
package com.rendania.upup.comm.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.logD
import java.util.UUID

object DeviceIdHelper {
    private const val KEY_UUID = "android_uuid"

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        var androidId: String

        // 尝试获取 ANDROID_ID
        try {
            // A null result fails Kotlin's non-null assignment and throws, so it also reaches the
            // UUID fallback in the catch.
            androidId = Settings.Secure.getString(
                BaseApp.context().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // 检查 ANDROID_ID 是否有效
            if (androidId == "9774d56d682e549c" || androidId.isBlank()) {
                // Both rejected cases reuse the same cached UUID rather than minting a fresh one
                // each time.
                androidId = useGenerateUuid()
            } else {
                logD("Using ANDROID_ID: $androidId")
            }
        } catch (e: Exception) {
            androidId = useGenerateUuid()
        }

        logD("final deviceId = $androidId")
        return androidId
    }

    private fun useGenerateUuid(): String {
        val sharedPreferences =
            BaseApp.context().getSharedPreferences(KEY_UUID, Context.MODE_PRIVATE)
        // The preferences file and the key share the name KEY_UUID. A missing or empty entry leads
        // to generating and saving a new UUID.
        val cachedUuid = sharedPreferences.getString(KEY_UUID, null)
        if (cachedUuid != null && cachedUuid.isNotEmpty()) {
            logD("ImageExt", "Using cached UUID: $cachedUuid")
            return cachedUuid
        } else {
            val newUuid = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            editor.putString(KEY_UUID, newUuid)
            // apply writes to disk in the background while the in-memory value updates at once, so
            // the new UUID is returned without waiting.
            editor.apply()
            return newUuid
        }
    }

    fun getImei(context: Context):String?{
        var deviceId: String? = ""
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            deviceId = tm.imei
        } catch (e: Exception) {
        }
        return deviceId
    }

    fun getMeid(context: Context): String? {
        var deviceId:String? = ""
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            deviceId = tm.meid
        } catch (e: Exception) {
        }
        return deviceId
    }
}
