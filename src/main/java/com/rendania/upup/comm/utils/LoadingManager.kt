package com.rendania.upup.comm.utils

import android.view.View
import android.widget.RelativeLayout
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lihang.ShadowLayout
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R
import org.libpag.PAGFile
import org.libpag.PAGView
import java.lang.ref.WeakReference

object LoadingManager {

    /**
     * Held weakly, so hide finds nothing once the dialog is collected. Only the latest dialog is
     * kept, so a second show dismisses the first one before showing its own.
     */
    private var dialogRef: WeakReference<CustomDialog>? = null

    /**
     * 显示全局 Loading 弹窗
     */
    fun show() {
        val customView = object : OnBindView<CustomDialog>(R.layout.comm_dialog_progress_center) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // A new PAGView is built on each bind and added into the layout's ShadowLayout.
                val pagLoading = PAGView(BaseApp.context())
                var params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                pagLoading.layoutParams = params
                pagLoading.composition =
                    PAGFile.Load(BaseApp.context().assets, "ani_loading_full.pag")
                // libpag treats 0 as repeat forever, so the animation runs until the dialog is
                // dismissed.
                pagLoading.repeatCount = 0
                pagLoading.play() // 播放 PAG 动画
                val shadowLayout = v.findViewById<ShadowLayout>(R.id.v_shadow_layout)
                shadowLayout.addView(pagLoading)
            }
        }
        val dialog = CustomDialog.build().apply {
            setMaskColor(0x00000000)//背景蒙版颜色
            // Back and outside taps do not close it; only hide does.
            setCancelable(false)
            setEnterAnimDuration(100)//进入动画时长
            setExitAnimDuration(100)//退出动画时长
            setCustomView(customView)
        }
        dialogRef?.get()?.dismiss()
        try {
            dialog.show()
        } catch (e: Exception) {
            // A failed show is only printed; the reference below is still stored.
            e.printStackTrace()
        }
        dialogRef = WeakReference(dialog) // 使用弱引用存储
    }

    /**
     * 隐藏 Loading 弹窗
     */
    fun hide() {
        val dialog = dialogRef?.get()
        dialog?.dismiss()
        // Clearing after dismiss makes repeated hide calls no-ops.
        dialogRef?.clear()
    }
}
