/*
 * Sets the title bar to the help-and-feedback text and wires the back arrow and the continue
 * button. The back arrow, and the companion function for listener index 0, both finish the
 * activity.
 */
package com.rendania.module_mine.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.rendania.module_mine.databinding.ActivityFeedbackSuccessBinding
import com.rendania.upup.base.mvvm.vm.EmptyViewModel
import com.rendania.upup.comm.base.BaseActivity
import com.rendania.upup.comm.R as CommR

/** Shown once a feedback is saved: thanks, and "continue" goes back. */
class MineFeedBackSuccessActivity : BaseActivity<ActivityFeedbackSuccessBinding, EmptyViewModel>() {

    /**
     * No screen state is kept here, so the empty view model only fills the base class's type
     * parameter.
     */
    override val mViewModel: EmptyViewModel by viewModels()

    override fun ActivityFeedbackSuccessBinding.initView() {
        vTitleBar.vTitleTv.setText(CommR.string.mine_help_and_feedback)
        vTitleBar.vBackIv.setOnClickListener { finish() }
    }

    override fun initListener() {
        mBinding.continueBtn.setOnClickListener(ActivityClickListener(this, 0))
    }

    companion object {
        @JvmStatic
        fun `initListener$lambda$0`(activity: MineFeedBackSuccessActivity, view: View) {
            activity.finish()
        }
    }
}
