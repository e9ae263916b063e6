/*
 * Confirm step for the card-input dialog: hands the entered code to the caller, then closes the
 * dialog only when asked.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog

import com.rendania.upup.comm.databinding.CommIntroDialogTipsBinding

internal class CardInputConfirmAction(
    private val onConfirmListener : (String) -> Unit,
    private val tipsBinding:CommIntroDialogTipsBinding,
    private val closeDialog:Boolean,
    private val dialog: Dialog) :()->Unit{

    override fun invoke() {
        val inputStr = tipsBinding.etCode.getTextTrimmed()
        // The listener runs while the dialog is still showing. No emptiness check is made, so an
        // empty field reaches it too.
        onConfirmListener.invoke(inputStr)
        // 关闭弹窗
        if (closeDialog){
            // With closeDialog false the dialog stays open after confirming.
            dialog.dismiss()
        }
    }

}
