/*
 * Runs Android runtime-permission flows through XXPermissions, looking up the current top activity
 * with ActivityUtils on each call and giving up when there is none. The general flow shows a
 * non-cancelable explanation dialog; confirming starts the request, and a permanent denial leads
 * to a second dialog whose confirm button opens the app's system settings page. The notification
 * flow runs in a caller-supplied coroutine scope. It builds a top banner only when
 * POST_NOTIFICATIONS is not granted, starts the request, then shows the banner after 200 ms. Both
 * of its result callbacks dismiss and clear the shared banner field before calling back.
 */
package com.rendania.upup.comm.utils

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.R
import com.rendania.upup.comm.databinding.CommDialogConfirmCancelBinding
import com.rendania.upup.comm.widget.PopWindowUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionUtils {

    /**
     * Holds the notification banner between its creation, its delayed show and its dismissal in a
     * request callback; because this is a singleton object, each new notification check that
     * builds a banner overwrites it.
     */
    private var mPermissionTopPop: PopupWindow? = null

    /**
     * The callbacks run only if the user confirms and the request then resolves; pressing cancel
     * dismisses the dialog without invoking either.
     */
    fun createRequestPermissionDialog(
        permission: List<String>,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            logE("createRequestPermissionDialog top activity is null")
            return
        }
        val title = BaseApp.context().getString(R.string.translate_permission_title)
        val content = BaseApp.context().getString(R.string.translate_permission_content)
        val txtOk = BaseApp.context().getString(R.string.common_ok)
        val txtCancel = BaseApp.context().getString(R.string.common_cancel)

        val dialog = Dialog(topActivity, R.style.comm_transparent_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val binding = CommDialogConfirmCancelBinding.inflate(dialog.layoutInflater)
        binding.vTitleTv.text = title
        // Hides the title view when the resource string is empty, so the layout keeps no blank
        // header.
        if (title.isNullOrEmpty()) {
            binding.vTitleTv.gone()
        }
        binding.vContentTv.text = content
        binding.vContentTv.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        binding.vCancelTv.text = txtCancel
        // The close icon is hidden, so in practice only the two text buttons dismiss this dialog.
        binding.vCloseIv.visibility = View.GONE

        binding.vConfirmTv.text = txtOk
        binding.vConfirmTv.setOnClickListener {
            requestPermission(permission, onGranted, onDenied)
            dialog.dismiss()
        }
        binding.vCancelTv.setOnClickListener {
            dialog.dismiss()
        }
        binding.vCloseIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    fun checkPermissions(permission: List<String>): Boolean {
        val topActivity = ActivityUtils.getTopActivity()
        // The elvis right side is evaluated only when there is no top activity, so the error is
        // logged only in that case and the result is false.
        val isGranted = topActivity?.let { XXPermissions.isGranted(it, permission) } ?: false.also {
            logE("checkPermissions top activity is null")
        }
        logD("checkPermissions permission: $permission isGranted: $isGranted")
        return isGranted
    }

    /**
     * Unlike the general flow, both callbacks are required here; they are delivered through the
     * XXPermissions callback, not by the return of this function.
     */
    fun checkNotificationPermissions(
        coroutineScope: CoroutineScope,
        rootView: View,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        coroutineScope.launch {
            // With no top activity the coroutine ends at once and neither callback is invoked.
            val topActivity = ActivityUtils.getTopActivity() ?: return@launch
            if (!XXPermissions.isGranted(topActivity, "android.permission.POST_NOTIFICATIONS")) {
                val title = BaseApp.context().getString(R.string.notification_tips)
                val content = BaseApp.context().getString(R.string.notification_content)
                mPermissionTopPop = PopWindowUtil.buildTopNotification(
                    topActivity,
                    title,
                    content,
                )
            }
            // The request is issued whether or not the permission is already granted; the outcome
            // arrives only through the callback below.
            XXPermissions.with(topActivity)
                .permission("android.permission.POST_NOTIFICATIONS")
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // Clearing the field matters for the delayed show: if the result arrives
                        // at, say, 50 ms, the field is null by 200 ms and the safe call at the
                        // show step does nothing.
                        mPermissionTopPop?.dismiss()
                        mPermissionTopPop = null
                        onDenied.invoke()
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        mPermissionTopPop?.dismiss()
                        mPermissionTopPop = null
                        onGranted.invoke()
                    }
                })
            // Suspends rather than blocks, so the request starts first and the banner appears on
            // top afterwards.
            delay(200)
            mPermissionTopPop?.showAtLocation(rootView, Gravity.TOP, 0, 0)
        }

    }

    /**
     * Called only from the confirm button of the explanation dialog; the nullable callbacks are
     * passed through unchanged.
     */
    private fun requestPermission(
        permission: List<String>,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.let {
            XXPermissions.with(it)
                .permission(permission)
                .request(object : OnPermissionCallback {
                    // The caller's denial callback runs first; the settings dialog is added only
                    // when the denial is permanent (never is true).
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        onDenied?.invoke()
                        if (never) {
                            val deniedDialog = getDeniedDialog(permission)
                            // getDeniedDialog returns null when no activity is on top, in which
                            // case nothing is shown.
                            deniedDialog?.show()
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        onGranted?.invoke()
                    }
                })
        } ?: logE(" requestPermission top activity is null")
    }

    /**
     * Builds the settings-redirect dialog with the same layout and rules as the explanation dialog
     * but does not show it; the caller decides.
     */
    private fun getDeniedDialog(permission: List<String>): Dialog? {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            logE(" getDeniedDialog top activity is null")
            return null
        }

        val title = BaseApp.context().getString(R.string.trans_get_record_permission)
        val content = BaseApp.context().getString(R.string.trans_get_record_permission_tips)
        val txtOk = BaseApp.context().getString(R.string.trans_get_record_permission_tips_now)
        val txtCancel = BaseApp.context().getString(R.string.trans_get_record_permission_tips_later)

        val dialog = Dialog(topActivity, R.style.comm_transparent_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val binding = CommDialogConfirmCancelBinding.inflate(dialog.layoutInflater)
        binding.vTitleTv.text = title
        if (title.isNullOrEmpty()) {
            binding.vTitleTv.gone()
        }
        binding.vContentTv.text = content
        binding.vContentTv.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        binding.vCancelTv.text = txtCancel
        binding.vCloseIv.visibility = View.GONE

        binding.vConfirmTv.text = txtOk
        binding.vConfirmTv.setOnClickListener {
            intentToPermissionPage()
            dialog.dismiss()
        }
        binding.vCancelTv.setOnClickListener {
            dialog.dismiss()
        }
        binding.vCloseIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        return dialog
    }


    /**
     * Opens the system app-details screen for this package via a "package:" URI; with no top
     * activity nothing is started.
     */
    private fun intentToPermissionPage() {
        val topActivity = ActivityUtils.getTopActivity()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + topActivity?.packageName)
        topActivity?.startActivity(intent)
    }
}
