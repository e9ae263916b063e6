/*
 * Picks register or reset mode once from the launching intent and uses it for the title, the
 * button text and which request is sent. The countdown view asks for a verify code. The submit
 * button checks the fields, then sends one of two requests. Observed results come back here: a
 * code result starts the countdown or shows an error, and register or reset results pass through
 * signIn, which either enters the app or shows the mapped error text.
 */
package com.rendania.module_login.ui.activity

import androidx.activity.viewModels
import com.rendania.module_login.R
import com.rendania.module_login.constant.LoginHttpRequestConstants
import com.rendania.module_login.databinding.LoginActivityRegisterBinding
import com.rendania.module_login.ui.vm.LoginRegisterViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.model.LoginMethod
import com.rendania.upup.comm.model.UserBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Register by e-mail (route /module_login/Register): a verify code sent to the e-mail, with a 60 s
 * countdown before the next, then the password twice. With the extra [KEY_OPT_TYPE] set to a reset
 * type the same screen resets the password of the e-mail instead. Either signs the user in.
 */
@AndroidEntryPoint
class LoginRegisterActivity : Hilt_LoginRegisterActivity<LoginActivityRegisterBinding, LoginRegisterViewModel>() {

    override val mViewModel: LoginRegisterViewModel by viewModels()

    /**
     * Lazy so the intent is read at first use rather than while the activity is being constructed.
     * A missing extra means REGISTER, and any other value, known or not, selects the reset wording
     * and request.
     */
    private val optType by lazy { intent.getStringExtra(KEY_OPT_TYPE) ?: LoginHttpRequestConstants.REGISTER }

    private val isRegister get() = optType == LoginHttpRequestConstants.REGISTER

    override fun LoginActivityRegisterBinding.initView() {
        layoutTitleBar.vTitleTv.setText(if (isRegister) R.string.login_register_email_account else R.string.login_reset_password)
        cbRegister.setText(if (isRegister) com.rendania.upup.comm.R.string.login_register else com.rendania.upup.comm.R.string.login_reset_pwd)
        etEmail.setText(intent.getStringExtra(KEY_EMAIL).orEmpty())
        cdvCountdown.setOnClickListener {
            val email = etEmail.getTextTrimmed()
            // The mode goes with the code request, so a code asked for on the reset screen is
            // requested under the reset type.
            if (checkEmail(email)) mViewModel.reqVerifyCode(email, optType)
        }
        cbRegister.setOnClickListener { submit() }
    }

    /**
     * Checks stop at the first failure and show one toast: e-mail, non-empty code, password
     * length, then a match with the repeat field. For example, a valid e-mail with an empty code
     * shows only the code message.
     */
    private fun LoginActivityRegisterBinding.submit() {
        val email = etEmail.getTextTrimmed()
        val code = etVerifyCode.getTextTrimmed()
        val password = etPassword.getTextTrimmed()
        if (!checkEmail(email)) return
        if (code.isEmpty()) {
            showToast(getString(R.string.login_input_email_verify_code))
            return
        }
        if (!checkPassword(password)) return
        if (password != etPasswordAgain.getTextTrimmed()) {
            showToast(getString(R.string.login_not_the_same_password))
            return
        }
        if (isRegister) {
            mViewModel.reqRegister(email, password, code)
        } else {
            mViewModel.reqForgetAndResetPassword(email, password, code)
        }
    }

    override fun initObserve() {
        mViewModel.getCodeResult.observe(this) {
            if (it.status == StateData.DataStatus.SUCCESS) {
                // The countdown starts only on success, so a failed request starts no countdown.
                mBinding.cdvCountdown.startCountDown()
                showToast(getString(R.string.login_get_verify_code_successfully))
            } else {
                showToast(errorText(it))
            }
        }
        mViewModel.userLiveData.observe(this) { signIn(it) }
        mViewModel.resetPasswordLiveData.observe(this) {
            // A successful reset shows its toast and still goes through signIn. It enters the app
            // only when the result carries a user; a success without one also shows errorText's
            // message.
            if (it.status == StateData.DataStatus.SUCCESS) showToast(getString(R.string.login_reset_successfully))
            signIn(it)
        }
    }

    private fun signIn(state: StateData<UserBean>) {
        val user = state.data
        if (state.status == StateData.DataStatus.SUCCESS && user != null) {
            enterApp(user, LoginMethod.Email)
        } else {
            showToast(errorText(state))
        }
    }

    override fun onDestroy() {
        // The countdown is cleared before the base class's onDestroy runs.
        mBinding.cdvCountdown.clear()
        super.onDestroy()
    }

    companion object {
        /** Extra: the verify-code type, LoginHttpRequestConstants (REGISTER when absent). */
        const val KEY_OPT_TYPE = "optType"

        /** Extra: the e-mail to start with. */
        const val KEY_EMAIL = "email"
    }
}
