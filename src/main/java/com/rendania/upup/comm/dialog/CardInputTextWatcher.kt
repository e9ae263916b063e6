/*
 * Text-change listener for the card-input field that hides the redeem-failure tip.
 */
package com.rendania.upup.comm.dialog

import android.text.Editable

import com.rendania.upup.base.ktx.invisible
import com.rendania.upup.comm.databinding.CommIntroDialogTipsBinding
import com.rendania.upup.comm.edittext.XEditText

/**
 * 监听输入变化，取消提示
 */
internal class CardInputTextWatcher(
    private val tipsBinding:CommIntroDialogTipsBinding,
):XEditText.OnXTextChangeListener{
    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, so an earlier failure message goes away as soon as the user
        // changes the code.
        tipsBinding.tvRedeemFail.invisible()
    }

}
