/*
 * A dialog whose texts and buttons depend on joined. A user outside the programme sees the join
 * title and subtitle and the confirm box, with the exit text hidden. A user in the programme sees
 * the exit text in place of the confirm box. The companion functions run the choices: confirm
 * reports true, exit reports false, cancel reports nothing, and each one then dismisses the
 * dialog.
 */
package com.rendania.module_mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.rendania.module_mine.databinding.DialogUserImprovementBinding
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.comm.R
import mine.UserImprovementClickListener

/**
 * The user-improvement programme: a user outside it can join or put it off; a user in it can leave
 * or stay. [onChoice] gets true to join, false to leave.
 */
class UserImprovementDialog(
    context: Context,
    private val joined: Boolean,
    private val onChoice: (Boolean) -> Unit
) : Dialog(context, R.style.comm_transparent_dialog) {

    /**
     * Inflated while the dialog is constructed, so binding exists before show. onCreate installs
     * it as the content.
     */
    val binding = DialogUserImprovementBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            tvTitle.setText(if (joined) R.string.title_is_in_ux_program else R.string.title_join_ux_program)
            tvSubtitle.setText(if (joined) R.string.text_is_in_ux_program_subtitle else R.string.text_join_ux_program_subtitle)
            // Only one of confirm and exit stays visible, so a user outside can only join and a
            // user inside can only leave.
            if (joined) cbConfirm.gone() else tvExit.gone()
            cbConfirm.setOnClickListener(UserImprovementClickListener(this@UserImprovementDialog, 0))
            tvCancel.setOnClickListener(UserImprovementClickListener(this@UserImprovementDialog, 1))
            tvExit.setOnClickListener(UserImprovementClickListener(this@UserImprovementDialog, 2))
        }
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: UserImprovementDialog, view: View) {
            // onChoice runs before dismiss, so the caller handles the choice while the dialog is
            // still showing.
            dialog.onChoice(true)
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: UserImprovementDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onExitClick(dialog: UserImprovementDialog, view: View) {
            dialog.onChoice(false)
            dialog.dismiss()
        }
    }
}
