/*
 * Gates debug-only settings on whether the running app is built debuggable. Each accessor first
 * calls isApkInDebug and reads its stored preference through SpUtils only when that is true;
 * otherwise it returns an empty string or false. isApkInDebug checks FLAG_DEBUGGABLE on
 * CommApp.mContext's applicationInfo and turns any exception into false.
 */
package com.rendania.upup.comm.debugTest

import android.content.pm.ApplicationInfo
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.CommApp
import com.rendania.upup.comm.constant.SpKey

class DebugUtil {
    companion object {
        val testUrl: String
            get() = if (isApkInDebug()) SpUtils.getString(SpKey.BASE_URL, "") else ""

        fun isUseDebugIP(): Boolean {
            return isApkInDebug() && SpUtils.getString(SpKey.TMK_ENGINE_HOST_IP, "").isNotEmpty()
        }

        // 调试包里是否显示附加内容
        fun isShowAdditional(): Boolean {
            return if (isApkInDebug()) {
                // Defaults to true when the key was never stored.
                SpUtils.getBoolean(SpKey.IS_SHOW_ADDITIONAL, true)
            } else false
        }

        fun isApkInDebug(): Boolean {
            return try {
                (CommApp.mContext.applicationInfo != null
                    && CommApp.mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            } catch (e: Exception) {
                false
            }
        }

        // 调试包里是否将录音写入文件
        fun isWriteToFile(): Boolean {
            if (isApkInDebug()) {
                return SpUtils.getBoolean(SpKey.IS_RECORD_AUDIO_OPEN, false)
            }
            return false
        }
    }
}
