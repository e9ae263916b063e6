/*
 * Bottom-sheet dialog for choosing between two AI models, tracked as index 0 or 1 in
 * currentSelectModel, which starts from HomeManager.getAiModel(). Tapping a row updates that index
 * and calls selectModel to redraw the check marks. Confirm either sends a non-member who chose 0
 * to the subscription page or passes the index to the listener set through setOnConfirmListener,
 * then closes the dialog. onStart sets the sheet height and opens it fully expanded.
 */
package com.rendania.module_home.ui.dialog

import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendania.module_home.databinding.LayoutSelectAiModelDialogBinding
import com.rendania.module_home.tool.HomeManager
import com.rendania.upup.base.ktx.invisible
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.mvvm.v.BaseBottomDialogFragment
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.startSubscriptionRecommendPage
import com.rendania.upup.comm.R
import com.rendania.upup.comm.utils.getScreenSize
import com.rendania.upup.comm.utils.isMember

class SelectAiModelDialog : BaseBottomDialogFragment<LayoutSelectAiModelDialogBinding>() {

    /**
     * Receives the confirmed model index; while it is null, confirm only closes the dialog.
     */
    private var confirmAction: ((Int) -> Unit)? = null

    // 0 = DeepSeek, 1 = Babel
    private var currentSelectModel = HomeManager.getAiModel()

    override fun LayoutSelectAiModelDialogBinding.initView() {
        initModelUi()
        initListener()
    }

    private fun initListener() {
        mBinding.modelDeepseek.root.setOnClickListener {
            currentSelectModel = 0
            selectModel(0)
        }
        mBinding.modelBabel.root.setOnClickListener {
            currentSelectModel = 1
            selectModel(1)
        }
        mBinding.cbConfirm.setOnClickListener {
            // A non-member choosing 0 goes to the subscription page with argument 1 instead of
            // reaching the callback; the dialog closes on both paths.
            if (currentSelectModel == 0 && !isMember()) {
                startSubscriptionRecommendPage(1)
            } else {
                confirmAction?.invoke(currentSelectModel)
            }
            dismissAllowingStateLoss()
        }
        mBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initModelUi() {
        // Non-members always see row 1 highlighted, but currentSelectModel keeps the stored value,
        // so confirming without tapping a row uses that stored index.
        selectModel(if (isMember()) currentSelectModel else 1)

        mBinding.modelDeepseek.apply {
            // The Google channel uses the shared module's icon and name; other channels use this
            // module's DeepSeek icon and the domestic name.
            if (ChannelHelper.isGoogle()) {
                // 国际Google
                icon.setImageResource(R.mipmap.ani_summarize_waiting)
                title.text = getText(R.string.model_name)
            } else {
                icon.setImageResource(com.rendania.module_home.R.mipmap.model_list_icon_deepseek)
                title.text = getText(R.string.model_name_domestic)
            }
            subtitle.text = getText(R.string.model_deepseek_description)
        }
        mBinding.modelBabel.apply {
            icon.setImageResource(com.rendania.module_home.R.mipmap.model_list_icon_babel)
            title.text = "Babel L3"
            subtitle.text = getText(R.string.model_babel_description)
        }
    }

    /**
     * Marks one row as selected for index 0 or 1 and shows tvPro in both cases; any other value is
     * only logged and the views stay as they were.
     */
    private fun selectModel(modelInt: Int) {
        when (modelInt) {
            0 -> {
                mBinding.modelDeepseek.root.isSelected = true
                mBinding.modelBabel.root.isSelected = false
                mBinding.modelDeepseek.tvPro.visible()
                mBinding.modelDeepseek.checkIcon.visible()
                mBinding.modelBabel.checkIcon.invisible()
            }

            1 -> {
                mBinding.modelDeepseek.root.isSelected = false
                mBinding.modelBabel.root.isSelected = true
                mBinding.modelDeepseek.tvPro.visible()
                mBinding.modelDeepseek.checkIcon.invisible()
                mBinding.modelBabel.checkIcon.visible()
            }

            else -> {
                logE("selectModel error, modelInt = $modelInt")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                // On a screen 2000 px tall the sheet is 920 px high; STATE_EXPANDED opens it at
                // that full height.
                it.layoutParams.height = (it.context.getScreenSize().y * 0.46).toInt()
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    companion object {
        const val VALUE_DIALOG_TYPE = "dialog_type"
        /**
         * dialogType is stored in the fragment arguments, which are kept when the fragment is
         * recreated.
         */
        fun newInstance(dialogType: String): SelectAiModelDialog {
            val dialog = SelectAiModelDialog()
            dialog.arguments = Bundle().apply {
                putString(VALUE_DIALOG_TYPE, dialogType)
            }
            return dialog
        }
    }

    /**
     * The listener is kept only in a field, so it is lost if the fragment is recreated and must be
     * set again.
     */
    fun setOnConfirmListener(action: ((Int) -> Unit)? = null) {
        confirmAction = action
    }
}
