/*
 * Shows and changes the stored backend environment and address, the engine host and two test
 * switches. initView copies the stored values into the widgets. initListener saves the two
 * switches at once and hooks the title bar's back and save to FragmentClickListener codes 5 and 6.
 * onConfirmClick checks a custom address or takes the checked preset's environment and address,
 * writes them with the engine host, then closes the screen. The two crash buttons end the process,
 * one by an uncaught exception and one by a signal.
 */
package com.rendania.upup.comm.ui

import android.os.Process
import android.system.Os
import android.system.OsConstants
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import co.rendania.module_translate.ui.fragment.FragmentClickListener
import com.rendania.upup.base.mvvm.vm.EmptyViewModel
import com.rendania.upup.base.utils.EnvUtil
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.R
import com.rendania.upup.comm.base.BaseActivity
import com.rendania.upup.comm.constant.NetUrl
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.databinding.CommActivityControlBinding
import com.rendania.upup.comm.debugTest.DebugUtil
import com.rendania.upup.comm.di.DINetworkModule

/**
 * Debug control panel (route /library_comm/ControlPanel). The backend environment (EnvUtil) with
 * its address (SpKey.BASE_URL, read by DINetworkModule) or a custom address, and the engine host
 * (SpKey.TMK_ENGINE_HOST_IP) are stored by the title bar's save; the extra-info and
 * record-to-file switches (SpKey.IS_SHOW_ADDITIONAL, IS_RECORD_AUDIO_OPEN) are stored at once.
 * DebugUtil lets only a debuggable build use them. Network objects built after a save use the
 * new address, so the app is best restarted.
 */
class CommControlActivity : BaseActivity<CommActivityControlBinding, EmptyViewModel>() {

    override val mViewModel: EmptyViewModel by viewModels()

    /** Radio button to environment and old-API address. */
    private val envs by lazy {
        // Holds the three preset buttons only; onConfirmClick searches these keys for the checked
        // one, so a preset button missing here makes its first{} throw when that button is chosen.
        mapOf(
            mBinding.radioDev to (EnvUtil.ENV_DEV to NetUrl.DEV_URL),
            mBinding.radioUat to (EnvUtil.ENV_SIMULATION to NetUrl.UAT_URL),
            mBinding.radioRelease to (EnvUtil.ENV_RELEASE to NetUrl.RELEASE_URL),
        )
    }

    override fun CommActivityControlBinding.initView() {
        vTitleBar.vTitleTv.text = "Control panel"
        vTitleBar.vTitleRightTv.text = getString(R.string.common_save)
        vTitleBar.vTitleRightTv.visibility = android.view.View.VISIBLE
        val info = packageManager.getPackageInfo(packageName, 0)
        tvVersion.text = "Version ${info.versionName}"
        textDebug.text = "Debuggable build: ${if (DebugUtil.isApkInDebug()) "yes" else "no"}"

        val baseUrl = SpUtils.getString(SpKey.BASE_URL, "")
        val env = EnvUtil.getEnv()
        textEnvCur.text = "Now: $env, ${DINetworkModule.getBaseUrl()}"
        // A preset matches when its environment is the stored one and no address is stored or the
        // address is its own: ENV_DEV with DEV_URL picks radioDev, while ENV_DEV with any other
        // stored address matches nothing.
        val preset = envs.entries.firstOrNull { it.value.first == env && (baseUrl.isEmpty() || it.value.second == baseUrl) }
        // An unmatched stored address shows as custom; with no stored address and no matching
        // environment, Release is checked.
        if (baseUrl.isNotEmpty() && preset == null) {
            radioCustom.isChecked = true
            etCustomUrl.setText(baseUrl)
        } else {
            (preset?.key ?: radioRelease).isChecked = true
        }

        // An empty stored host means no custom host, so the label shows the server text and the
        // button stays unchecked.
        val hostIp = SpUtils.getString(SpKey.TMK_ENGINE_HOST_IP, "")
        textHostIp.text = "Now: ${hostIp.ifEmpty { "from the server" }}"
        hostIpCustom.isChecked = hostIp.isNotEmpty()
        edHostIpCustom.setText(hostIp)

        // When never stored, extra info defaults to on and recording to off.
        val showAdditional = SpUtils.getBoolean(SpKey.IS_SHOW_ADDITIONAL, true)
        rbAdditionalOpen.isChecked = showAdditional
        rbAdditionalClose.isChecked = !showAdditional
        checkRecordAudio.isChecked = SpUtils.getBoolean(SpKey.IS_RECORD_AUDIO_OPEN, false)
    }

    override fun initListener() {
        mBinding.vTitleBar.vBackIv.setOnClickListener(FragmentClickListener(5))
        mBinding.vTitleBar.vTitleRightTv.setOnClickListener(FragmentClickListener(6))
        // A second tap on the checked engine-host button unchecks it (the server's host again).
        mBinding.hostIpCustom.setOnClickListener {
            // The RadioButton is already checked when this runs, so the tag holds the state before
            // the tap; a second tap on a checked button therefore unchecks it.
            val button = it as RadioButton
            button.isChecked = button.tag != true
            button.tag = button.isChecked
        }
        // Seeds the tag with the current state, so a button that starts checked unchecks on its
        // first tap.
        mBinding.hostIpCustom.tag = mBinding.hostIpCustom.isChecked
        // Only the newly checked button saves, so its partner's unchecking doesn't store the
        // opposite value.
        mBinding.rbAdditionalOpen.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setShowAdditional(true)
        }
        mBinding.rbAdditionalClose.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setShowAdditional(false)
        }
        mBinding.checkRecordAudio.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putBoolean(SpKey.IS_RECORD_AUDIO_OPEN, isChecked)
        }
        mBinding.btnCrashJava.setOnClickListener {
            throw RuntimeException("Crash test from the control panel")
        }
        mBinding.btnCrashNative.setOnClickListener {
            Os.kill(Process.myPid(), OsConstants.SIGSEGV)
        }
    }

    /**
     * Setting a button to the state it already has fires no change, and the partner is only
     * unchecked, which its listener ignores, so this doesn't recurse.
     */
    private fun setShowAdditional(show: Boolean) {
        mBinding.rbAdditionalOpen.isChecked = show
        mBinding.rbAdditionalClose.isChecked = !show
        SpUtils.putBoolean(SpKey.IS_SHOW_ADDITIONAL, show)
    }

    companion object {
        @JvmStatic
        fun onBackClick(view: View) {
            (view.context as CommControlActivity).onBackPressed()
        }

        @JvmStatic
        fun onConfirmClick(view: View) {
            // The view's context must be this activity itself, or the cast throws.
            with(view.context as CommControlActivity) {
                // The custom path keeps the stored environment and replaces only the address.
                if (mBinding.radioCustom.isChecked) {
                    val url = mBinding.etCustomUrl.text.toString().trim()
                    // Retrofit needs a full address that ends with a slash.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        showToast("Enter an address that starts with http:// or https://")
                        return
                    }
                    SpUtils.putString(SpKey.BASE_URL, if (url.endsWith("/")) url else "$url/")
                } else {
                    // first{} throws when neither custom nor any preset is checked; the chosen
                    // preset's environment and address are saved together.
                    val (env, url) = envs.getValue(envs.keys.first { it.isChecked })
                    EnvUtil.saveEnv(env)
                    SpUtils.putString(SpKey.BASE_URL, url)
                }
                val hostIp = mBinding.edHostIpCustom.text.toString().trim()
                // An unchecked host button saves an empty host, which initView reads back as no
                // custom host.
                SpUtils.putString(SpKey.TMK_ENGINE_HOST_IP, if (mBinding.hostIpCustom.isChecked) hostIp else "")
                showToast("Saved; restart the app to use it")
                finish()
            }
        }
    }
}
