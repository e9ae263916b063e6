package com.rendania.module_login.ui.activity

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import com.rendania.module_login.R
import com.rendania.module_login.constant.CommonConstants
import com.rendania.module_login.constant.LoginHttpRequestConstants
import com.rendania.module_login.databinding.LoginActivityEmailBinding
import com.rendania.module_login.tool.UserManager
import com.rendania.module_login.ui.vm.LoginEmailViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.model.LoginMethod
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.ReasonCodeEnum
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * E-mail login (route /module_login/LoginActivity, where the login gate sends a logged-out user):
 * e-mail and password checked here, then by the server; on success the user is stored and the
 * tab screen opens. "Register" in the title bar opens the register screen, "Forgot password" the
 * same screen in its reset mode.
 */
@AndroidEntryPoint
class LoginActivityEmail : Hilt_LoginActivityEmail<LoginActivityEmailBinding, LoginEmailViewModel>() {

    override val mViewModel: LoginEmailViewModel by viewModels()

    override fun LoginActivityEmailBinding.initView() {
        etEmail.setText(UserManager.lastLoginName)
        cbLogin.setOnClickListener {
            val email = etEmail.getTextTrimmed()
            val password = etPassword.getTextTrimmed()
            if (checkEmail(email) && checkPassword(password)) {
                UserManager.lastLoginName = email
                mViewModel.reqEmailLogin(email, password)
            }
        }
        layoutTitleBar.vTitleRightTv.setText(com.rendania.upup.comm.R.string.login_register)
        layoutTitleBar.vTitleRightTv.visibility = View.VISIBLE
        layoutTitleBar.vTitleRightTv.setOnClickListener {
            TheRouter.build(RouteUrl.Login.Register).navigation(this@LoginActivityEmail)
        }
        tvForgetPassword.setOnClickListener {
            TheRouter.build(RouteUrl.Login.Register)
                .withString(LoginRegisterActivity.KEY_OPT_TYPE, LoginHttpRequestConstants.FORGET_RESET_PASS)
                .withString(LoginRegisterActivity.KEY_EMAIL, etEmail.getTextTrimmed())
                .navigation(this@LoginActivityEmail)
        }
    }

    override fun initObserve() {
        mViewModel.getUserLiveData().observe(this) { enterApp(it.data ?: return@observe, LoginMethod.Email) }
        mViewModel.getEmailLoginResult().observe(this) { showToast(errorText(it)) }
    }
}

/** Shows the message of an empty or malformed e-mail; true when [email] will do. */
internal fun Activity.checkEmail(email: String): Boolean {
    val error = when {
        email.isEmpty() -> R.string.login_email_no_empty
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.login_input_correct_format
        else -> return true
    }
    showToast(getString(error))
    return false
}

/** Shows the message of a too short password; true when [password] will do. */
internal fun Activity.checkPassword(password: String): Boolean {
    if (password.length >= CommonConstants.PASSWORD_MIN_LENGTH) return true
    showToast(getString(com.rendania.upup.comm.R.string.login_pwd_format_limit))
    return false
}

/** The message of a failed request: the app's own text for the server reasons a user can mend. */
internal fun Activity.errorText(state: StateData<*>): String {
    val text = when (state.errCode) {
        ReasonCodeEnum.NoDataByEmail.reasonCode -> com.rendania.upup.comm.R.string.login_email_not_exist
        ReasonCodeEnum.PassError.reasonCode -> com.rendania.upup.comm.R.string.login_name_or_pwd_error
        ReasonCodeEnum.VerifyCodeError.reasonCode -> com.rendania.upup.comm.R.string.login_wrong_verify_code
        ReasonCodeEnum.VerifyCodeExpired.reasonCode -> com.rendania.upup.comm.R.string.login_expired_verify_code
        ReasonCodeEnum.EmailRegistered.reasonCode -> R.string.login_registered
        else -> return state.message
    }
    return getString(text)
}

/**
 * After the server accepted a login: the user is stored (its tokens already are), with the login
 * method when given (the Google and WeChat logins store theirs), and the tab screen replaces the
 * login screens.
 */
internal fun Activity.enterApp(user: UserBean, loginMethod: LoginMethod? = null) {
    UserManager.saveUser(user)
    loginMethod?.let { UserManager.loginMethod = it }
    TheRouter.build(RouteUrl.Main.MainTabActivity)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .navigation(this)
    finish()
}
