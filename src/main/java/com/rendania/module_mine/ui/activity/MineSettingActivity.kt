/*
 * Builds the settings screen. About us and logout are wired through SettingClickListener with
 * indices 0 and 1, account deletion shows a fragment container laid over the list, and the
 * improvement entry opens a dialog whose choice goes to the view model. The improvement status is
 * requested at start and observed, so the entry's label follows whatever value the view model
 * posts. Back first closes the deletion container when it is showing.
 */
package com.rendania.module_mine.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ActivityMineSettingBinding
import com.rendania.module_mine.ui.dialog.UserImprovementDialog
import com.rendania.module_mine.ui.fragment.MineAccountDeleteFragment
import com.rendania.module_mine.ui.vm.MineSettingsViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.setOnSingleClickListener
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.dialog.DialogFactory
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import com.rendania.upup.comm.R as CommR

/**
 * Settings: about us, deleting the account (MineAccountDeleteFragment over the list), logging out
 * and the user-improvement programme, whose state the server keeps.
 */
@AndroidEntryPoint
class MineSettingActivity : Hilt_MineSettingActivity<ActivityMineSettingBinding, MineSettingsViewModel>() {

    override val mViewModel: MineSettingsViewModel by viewModels()

    override fun ActivityMineSettingBinding.initView() {
        toolbar.setOnBackClick { finish() }
        // The deletion panel starts hidden. showDeleteAccount reveals it, and hideDeleteAccount or
        // the back key hides it again.
        fcvDeleteAccountContainer.gone()
    }

    override fun initListener() {
        mBinding.tvAboutUs.setOnClickListener(SettingClickListener(this, 0))
        mBinding.tvLogout.setOnClickListener(SettingClickListener(this, 1))
        mBinding.tvDeleteAccount.setOnSingleClickListener { showDeleteAccount() }
        mBinding.tvUserImprovement.setOnSingleClickListener {
            // The dialog starts from the last posted state. A null value, meaning the status has
            // not loaded yet, counts as not joined.
            UserImprovementDialog(this, mViewModel.improvementLiveData.value == true) {
                mViewModel.updateUserImprovement(it)
            }.show()
        }
    }

    override fun initObserve() {
        mViewModel.improvementLiveData.observe(this) {
            // The label switches between the in-programme and join texts on every posted value.
            mBinding.tvUserImprovement.setText(if (it) CommR.string.title_is_in_ux_program else CommR.string.title_join_ux_program)
        }
    }

    override fun initRequestData() {
        mViewModel.reqUserImprovementStatus()
    }

    private fun showDeleteAccount() {
        // The fragment is added only once, and later taps reuse it. commitNow makes sure the
        // fragment is attached before the container becomes visible.
        if (supportFragmentManager.findFragmentById(R.id.fcv_delete_account_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fcv_delete_account_container, MineAccountDeleteFragment())
                .commitNow()
        }
        mBinding.fcvDeleteAccountContainer.visible()
    }

    fun hideDeleteAccount() {
        mBinding.fcvDeleteAccountContainer.gone()
    }

    /** Ends the session and opens the login screen in a new task, so no signed-in screen stays behind. */
    fun logoutToLogin() {
        LoginServiceImplWrap.logout()
        TheRouter.build(RouteUrl.Login.LoginActivity)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the deletion panel is visible, back only hides the panel and the activity stays
        // open.
        if (mBinding.fcvDeleteAccountContainer.visibility == View.VISIBLE) hideDeleteAccount() else super.onBackPressed()
    }

    companion object {
        /** About us. */
        @JvmStatic
        fun `initListener$lambda$0`(activity: MineSettingActivity, view: View) {
            activity.startActivity(Intent(activity, MineAboutUsActivity::class.java))
        }

        /** Log out, once the user confirms. */
        @JvmStatic
        fun `initListener$lambda$1`(activity: MineSettingActivity, view: View) {
            // Logout runs only from the dialog's confirm callback, so cancelling leaves the
            // session as it was.
            DialogFactory.createConfirmCancelDialog(
                activity,
                content = activity.getString(R.string.mine_confirm_logout),
                confirmCall = { activity.logoutToLogin() }
            ).show()
        }
    }
}
