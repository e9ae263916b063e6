/*
 * Dismisses its constructor-given dialog on any click, ignoring the clicked view.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog

internal class DismissDialogClickListener(
    private val dialog: Dialog,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        dialog.dismiss()
    }
}
