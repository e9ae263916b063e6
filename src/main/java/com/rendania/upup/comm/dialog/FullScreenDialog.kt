/*
 * Shows a view given by the caller in a dialog that covers the whole screen.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * A dialog whose window fills the screen on a transparent background and shows [view].
 */
class FullScreenDialog(context: Context, themeResId: Int, private val view: View) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        // The window is changed after setContentView inside onCreate, so MATCH_PARENT replaces the
        // theme's size. The transparent drawable removes the theme's frame. If there is no window,
        // both steps are skipped.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
