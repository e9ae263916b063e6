/*
 * Persists primitive values, strings and Parcelable objects in MMKV's default instance as a small
 * key-value store. initMMKV must run before any other call, because every read and write fetches
 * MMKV.defaultMMKV() each time, and that instance depends on MMKV.initialize. The typed put
 * methods hand the value straight to encode, and put chooses among them by the value's runtime
 * type. Each primitive and string reader falls back to the caller's default, so callers never get
 * null back.
 */
package com.rendania.upup.base.utils

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object SpUtils {

    fun initMMKV(context: Context): String {
        return MMKV.initialize(context)
    }

    /**
     * Chooses the writer by runtime type: put("k", 5) goes to putInt, and put("k", 5L) goes to
     * putLong. A Parcelable gives back Unit because putParcelable returns nothing. Any other type,
     * such as a List, stores nothing and returns false.
     */
    fun put(key: String, value: Any): Any? {
        return when (value) {
            is Int -> {
                putInt(key, value)
            }
            is Long -> {
                putLong(key, value)
            }
            is Float -> {
                putFloat(key, value)
            }
            is Double -> {
                putDouble(key, value)
            }
            is String -> {
                putString(key, value)
            }
            is Boolean -> {
                putBoolean(key, value)
            }
            is Parcelable -> {
                putParcelable(key, value)
            }
            else -> {
                false
            }
        }
    }

    /**
     * The safe call yields null instead of a result when there is no default MMKV instance.
     */
    fun putInt(key: String, value: Int): Boolean? {
        return MMKV.defaultMMKV()?.encode(key, value)
    }

    fun putString(key: String, value: String): Boolean? {
        return MMKV.defaultMMKV()?.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean): Boolean? {
        return MMKV.defaultMMKV()?.encode(key, value)
    }

    fun putLong(key: String, value: Long): Boolean? {
        return MMKV.defaultMMKV()?.encode(key, value)
    }

    fun putFloat(key: String, value: Float): Boolean? {
        return MMKV.defaultMMKV()?.encode(key, value)
    }

    fun putDouble(key: String, value: Double): Boolean? {
        return MMKV.defaultMMKV()?.encode(key, value)
    }

    fun putParcelable(key: String, value: Parcelable?) {
        MMKV.defaultMMKV()?.encode(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return MMKV.defaultMMKV()?.decodeBool(key, defValue) ?: defValue
    }

    fun getFloat(key: String, defValue: Float): Float {
        return MMKV.defaultMMKV()?.decodeFloat(key, defValue) ?: defValue
    }

    fun getDouble(key: String, defValue: Double): Double {
        return MMKV.defaultMMKV()?.decodeDouble(key, defValue) ?: defValue
    }

    fun getInt(key: String, defValue: Int): Int {
        return MMKV.defaultMMKV()?.decodeInt(key, defValue) ?: defValue
    }

    fun getLong(key: String, defValue: Long): Long {
        return MMKV.defaultMMKV()?.decodeLong(key, defValue) ?: defValue
    }

    /**
     * The elvis also covers decodeString returning null, so the result is never null.
     */
    fun getString(key: String, defValue: String): String {
        return MMKV.defaultMMKV()?.decodeString(key, defValue) ?: defValue
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>?): T? {
        return MMKV.defaultMMKV()?.decodeParcelable(key, tClass)
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>?, defaultValue: T?): T? {
        return MMKV.defaultMMKV()?.decodeParcelable(key, tClass, defaultValue)
    }

    /**
     * Returns null, not false, when there is no default instance.
     */
    fun contains(key: String): Boolean? {
        return MMKV.defaultMMKV()?.contains(key)
    }

}
