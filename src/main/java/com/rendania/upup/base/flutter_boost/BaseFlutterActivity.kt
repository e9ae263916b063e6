/*
 * Provides the activity that shows Flutter content and adjusts how it appears to the system. After
 * each resume the status bar is set to transparent. The recent-tasks entry always uses a fixed
 * label, icon and colour, whatever the caller passes.
 */
package com.rendania.upup.base.flutter_boost

import android.app.ActivityManager
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.g_2
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.rendania.upup.base.R
import com.rendania.upup.base.utils.logD

/**
 * FlutterActivity.
 */
class BaseFlutterActivity : FlutterBoostActivity() {
    private var statusBarColorString = "#ffffff"

    private fun setStatusBarColor() {
        val bar = g_2.G(this)
        bar.t.a = 0
        bar.b(0.001f)
        bar.t.b = ContextCompat.getColor(bar.a, android.R.color.transparent)
        bar.f(false)
        bar.t.a = ContextCompat.getColor(bar.a, android.R.color.transparent)
        bar.E(true)
        bar.n()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after super.onPostResume so that this colour is the last one applied on each
        // resume.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    /**
     * The incoming description is ignored, and the icon bitmap is decoded from resources again on
     * every call.
     */
    override fun setTaskDescription(description: ActivityManager.TaskDescription?) {
        // Set Recent Task Title 设置APP进入后台时，任务栏图标下方的文本
        // Recent Task Icon 任务栏小图标
        super.setTaskDescription(
            ActivityManager.TaskDescription(
                "PolyPal",
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.pop_scran_icon_notice
                ),
                Color.RED
            )
        )
        logD("setTaskDescription")
    }
}
