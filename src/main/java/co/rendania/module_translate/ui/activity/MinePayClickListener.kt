/*
 * One tap starts the /module_mine/MinePayActivity route and then dismisses the dialog.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog

import com.rendania.upup.base.utils.startActivityByRoute

internal class MinePayClickListener(
    private val dialog: Dialog,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        startActivityByRoute("/module_mine/MinePayActivity")
        dialog.dismiss()
    }
}
