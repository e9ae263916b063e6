package com.rendania.upup.comm.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.rendania.upup.comm.R

/**
 * A drop-down menu of text items (pop_select_view, one item_pop_select per entry): add the
 * entries with [addTextOnClickListener], open it under a view with [showAsDropDown]. A tap
 * outside closes it; an entry's action decides itself whether to [dismiss] it.
 */
class PopSelectViewHelper(private val activity: Activity) {

    private val contentView: LinearLayout =
        LayoutInflater.from(activity).inflate(R.layout.pop_select_view, null) as LinearLayout

    private val popupWindow = PopupWindow(
        contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    ).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    /** Adds an entry showing [text] at the end of the menu; a tap runs [onClick]. */
    fun addTextOnClickListener(text: String, onClick: (View) -> Unit) {
        val item = LayoutInflater.from(activity).inflate(R.layout.item_pop_select, contentView, false) as TextView
        item.text = text
        item.setOnClickListener(onClick)
        contentView.addView(item)
    }

    fun showAsDropDown(anchor: View) {
        if (!activity.isFinishing && !popupWindow.isShowing) {
            popupWindow.showAsDropDown(anchor)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
