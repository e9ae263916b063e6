/*
 * Inflates the tip layout, sets its text and shows a focusable popup below the anchor view. The
 * object's one popupWindow field holds the window on screen: the next show dismisses it first, and
 * onTipsDismiss clears the field.
 */
package co.rendania.module_translate.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rendania.module_translate.databinding.TipsPopupWindowBinding

/**
 * Shows one tip bubble at a time under a view of the translate page.
 */
object TipsPopupWindowUtil {

    private var popupWindow: PopupWindow? = null

    fun show(activity: Activity, anchor: View, text: String) {
        // A finishing or destroyed activity has no usable window to attach the popup to, so
        // nothing is shown.
        if (activity.isFinishing || activity.isDestroyed) return
        popupWindow?.dismiss()
        val binding = TipsPopupWindowBinding.inflate(LayoutInflater.from(activity))
        binding.tvContent.text = text
        popupWindow = PopupWindow(
            binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            isOutsideTouchable = true
            setOnDismissListener(TipsPopupDismissListener())
            showAsDropDown(anchor)
        }
    }

    @JvmStatic
    fun onTipsDismiss() {
        popupWindow = null
    }
}
