/*
 * A bottom-sheet dialog that announces a new version. initView prefixes the bound content text,
 * colors every "PolyPal" occurrence, and picks the logo by whether the language is simplified
 * Chinese. The confirm button dismisses the dialog. onStart sizes the sheet to 82% of screen
 * height and expands it. Dismissal by any route passes true to MainManager.saveShowNewVersionTips.
 */
package com.rendania.module_main.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendania.module_main.ui.tools.MainManager
import com.rendania.upup.base.mvvm.v.BaseBottomDialogFragment
import com.rendania.upup.comm.R
import com.rendania.upup.comm.databinding.CommTipsDialogBinding
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.getColor
import com.rendania.upup.comm.utils.getScreenSize

class NewVersionTipsDialog : BaseBottomDialogFragment<CommTipsDialogBinding>() {

    override fun CommTipsDialogBinding.initView() {

        tvContent.text = getSpannable(tvContent.text.toString())

        if(LanguageUtil.isSimpleZh()){
            ivLogo.setImageResource(R.mipmap.home_upgrade_img_logo_cn)
        }else{
            ivLogo.setImageResource(R.mipmap.home_upgrade_img_logo_en)
        }

        cbConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    private fun getSpannable(text:String):SpannableString{
        // A fixed prefix character and a space are prepended before searching, so span indices
        // refer to the prefixed string.
        val text1 = StringBuilder("\uD83C\uDF89").append(" ").append(text).toString()
        val spannableString = SpannableString(text1)
        var start = text1.indexOf("PolyPal")
        while (start != -1){
            val end = start + "PolyPal".length
            spannableString.setSpan(
                ForegroundColorSpan(getColor(R.color.color_FF097AEC)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Restarts the search one past the last match. With "PolyPal PolyPal", text1 matches
            // at 3 (end 10) and then at 11 (end 18), and the search from 12 returns -1.
            start = text1.indexOf("PolyPal",start+1)
        }
        return spannableString
    }

    companion object {
        /**
         * The bundle carries no arguments.
         */
        fun newInstance() = NewVersionTipsDialog().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        arguments
    }

    override fun onDismiss(dialog: DialogInterface) {
        MainManager.saveShowNewVersionTips(true)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        //默认展开，高度为屏幕的 82%
        val sheetDialog = dialog
        // This is the Material sheet container; it is null if the dialog does not exist or has no
        // such view.
        val parent = sheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (parent != null) {
            // For example, a screen y of 2000 gives a height of 1640.
            parent.layoutParams.height = (parent.context.getScreenSize().y * 0.82).toInt()
            // Opens fully instead of in the collapsed peek state.
            BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }


}
