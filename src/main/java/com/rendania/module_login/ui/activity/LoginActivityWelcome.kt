package com.rendania.module_login.ui.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.rendania.module_login.GoogleLoginManager
import com.rendania.module_login.databinding.LoginActivityWelcomeBinding
import com.rendania.module_login.tool.AutoLinkUtils
import com.rendania.module_login.ui.vm.LoginViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.R
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.helper.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The login choice (route /module_login/Welcome): Google, WeChat or e-mail, or register; each
 * only once the user agreed to the user agreement and the privacy policy (the checkbox of the
 * policy line, whose names open the documents). Google's sign-in result and WeChat's answer come
 * back through [WelcomeCallbacks].
 */
@AndroidEntryPoint
class LoginActivityWelcome : Hilt_LoginActivityWelcome<LoginActivityWelcomeBinding, LoginViewModel>() {

    override val mViewModel: LoginViewModel by viewModels()

    private val callbacks = WelcomeCallbacks(this)

    @Suppress("UNCHECKED_CAST")
    private val googleSignIn = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), callbacks as ActivityResultCallback<ActivityResult>
    )

    override fun LoginActivityWelcomeBinding.initView() {
        AutoLinkUtils.initAutoLinkTextView(this@LoginActivityWelcome, policyLayout.autoLinkTextView)
        googleBtn.setOnClickListener {
            if (agreed()) googleSignIn.launch(GoogleLoginManager.doLoginByGoogle(this@LoginActivityWelcome))
        }
        wechatBtn.setOnClickListener {
            if (agreed()) WeChatHelper.login(this@LoginActivityWelcome, callbacks)
        }
        emailBtn.setOnClickListener {
            if (agreed()) TheRouter.build(RouteUrl.Login.LoginActivity).navigation(this@LoginActivityWelcome)
        }
        tvRegister.setOnClickListener {
            if (agreed()) TheRouter.build(RouteUrl.Login.Register).navigation(this@LoginActivityWelcome)
        }
    }

    override fun initObserve() {
        mViewModel.userLiveData.observe(this) {
            val user = it.data
            if (it.status == StateData.DataStatus.SUCCESS && user != null) {
                enterApp(user)
            } else {
                showToast(errorText(it))
            }
        }
    }

    /** Shows the policy reminder unless its checkbox is ticked. */
    private fun agreed(): Boolean {
        if (mBinding.policyLayout.checkPolicy.isChecked) return true
        showToast(getString(R.string.login_please_check_protocol))
        return false
    }

    companion object {
        /** Google's sign-in result: its ID token signs in at the server. */
        @JvmStatic
        fun handleActivityResult(activity: LoginActivityWelcome, result: ActivityResult) {
            GoogleLoginManager.handleGoogleSignInResult(result.data) { activity.mViewModel.reqGoogleLogin(it) }
        }

        /** WeChat's answer: its auth code signs in at the server; anything else failed. */
        @JvmStatic
        fun handleWechatResp(activity: LoginActivityWelcome, code: Int?, message: String?) {
            if (code == BaseResp.ErrCode.ERR_OK && !message.isNullOrEmpty()) {
                activity.mViewModel.reqWechatLogin(message)
            } else {
                showToast(activity.getString(R.string.login_wechat_failed))
            }
        }
    }
}
