package com.rendania.module_main.ui.activity

import androidx.activity.viewModels
import com.rendania.module_main.databinding.MainActivitySplashBinding
import com.rendania.upup.base.mvvm.vm.EmptyViewModel
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.CommApp
import com.rendania.upup.comm.R
import com.rendania.upup.comm.constant.NetUrl
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.dialog.DialogFactory
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.ui.CommWebActivity
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.MODE_CUSTOM
import java.util.Locale

/**
 * The launcher screen: until the user agreed to the user agreement and the privacy policy it asks
 * for that (disagreeing closes the app); then it goes on to the tab screen, which the login gate
 * (comm LoginInterceptor) turns into the login screen while nobody is logged in.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<MainActivitySplashBinding, EmptyViewModel>() {

    override val mViewModel: EmptyViewModel by viewModels()

    override fun MainActivitySplashBinding.initView() {
        if (LoginServiceImplWrap.isPolicyAgreed()) toMainTab() else showPrivacyDialog()
    }

    private fun showPrivacyDialog() {
        val userProtocol = getString(R.string.login_user_protocol)
        val privacyProtocol = getString(R.string.login_privacy_protocol)
        DialogFactory.createConfirmCancelLinkDialog(
            this,
            titleText = getString(R.string.login_protocol_title),
            content = getString(R.string.login_protocol_alert_content),
            confirmText = getString(R.string.common_agree),
            cancelText = getString(R.string.common_disagree),
            customMode = MODE_CUSTOM(userProtocol, privacyProtocol),
            confirmCall = {
                SpUtils.put(SpKey.ALREADY_READ_PRIVACY, true)
                CommApp.initSensorsData(applicationContext)
                toMainTab()
            },
            cancelCall = { finish() },
            linkClicked = {
                val url = if (it == userProtocol) NetUrl.agreementUrlZh else NetUrl.privacyUrlZh
                CommWebActivity.start(it, url + "?langCode=" + Locale.getDefault().language)
            }
        ).show()
    }

    private fun toMainTab() {
        TheRouter.build(RouteUrl.Main.MainTabActivity).navigation(this)
        finish()
    }
}
