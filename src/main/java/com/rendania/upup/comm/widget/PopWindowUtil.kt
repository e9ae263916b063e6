package com.rendania.upup.comm.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.rendania.upup.comm.R

object PopWindowUtil {

    /**
     * A popup for the top of the screen with [title] and [content] (comm_popup_top_msg); the
     * caller shows it (showAtLocation with Gravity.TOP) and dismisses it. It takes no focus, so
     * the screen under it, e.g. a system permission dialog, stays usable.
     */
    fun buildTopNotification(activity: Activity, title: String, content: String): PopupWindow {
        val view = LayoutInflater.from(activity).inflate(R.layout.comm_popup_top_msg, null)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_content).text = content
        return PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            animationStyle = R.style.popwindow_top_anim_style
            isOutsideTouchable = false
        }
    }
}
