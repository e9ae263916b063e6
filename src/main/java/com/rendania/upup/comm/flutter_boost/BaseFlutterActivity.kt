/*
 * A FlutterBoost container activity that sets the status bar colour to transparent each time it
 * resumes. It also replaces any task description it is given with one that has a fixed label, an
 * icon from resources and a red colour.
 */
package com.rendania.upup.comm.flutter_boost

import android.app.ActivityManager
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.rendania.upup.base.R
import com.rendania.upup.base.utils.logD

class BaseFlutterActivity : FlutterBoostActivity() {

    private var statusBarColorString = "#ffffff"
    private fun setStatusBarColor() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .autoNavigationBarDarkModeEnable(true, 0.001f)
            .navigationBarColor(android.R.color.transparent)
            .fitsSystemWindows(false)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after super.onPostResume(), so the transparent colour is set again on every resume.
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun setTaskDescription(taskDescription: ActivityManager.TaskDescription?) {
        // This local shadows the parameter, so whatever the caller passes is ignored and every
        // call sets the same label, icon and colour.
        @Suppress("DEPRECATION")
        val taskDescription = ActivityManager.TaskDescription(
            "PolyPal",
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.pop_scran_icon_notice
            ),
            Color.RED
        )

        super.setTaskDescription(taskDescription)

        logD("setTaskDescription")
    }

}
