/*
 * Builds the about page from fixed values and click handlers; nothing is requested here, and the
 * view model is only declared. initView fills the version and the website text once, and
 * initListener wires every row. The protocol, rating and report rows share a listener class keyed
 * by an index. The companion's static handlers take the activity as an argument, so they capture
 * no state. Web pages open through CommWebActivity with a title and a URL, while rating and
 * reporting use plain intents.
 */
package com.rendania.module_mine.ui.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ActivityMineAboutUsBinding
import com.rendania.module_mine.ui.vm.MineAboutUsViewModel
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.setOnSingleClickListener
import com.rendania.upup.BuildConfig
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.constant.NetUrl
import com.rendania.upup.comm.ui.CommWebActivity
import dagger.hilt.android.AndroidEntryPoint
import com.rendania.upup.comm.R as CommR

/**
 * About us: the app's version, the website (with a copy button), the user and privacy protocols,
 * rating the app, the desktop versions and the report row.
 */
@AndroidEntryPoint
class MineAboutUsActivity : Hilt_MineAboutUsActivity<ActivityMineAboutUsBinding, MineAboutUsViewModel>() {

    override val mViewModel: MineAboutUsViewModel by viewModels()

    /**
     * A getter, so the URL is rebuilt from NetUrl on each read; the shown text, the copy button
     * and both desktop rows all use it.
     */
    private val webLink get() = "https://" + NetUrl.OFFICIAL_WEBSITE_ADDRESS_OVERSEA

    override fun ActivityMineAboutUsBinding.initView() {
        toolbar.setOnBackClick { finish() }
        tvVersionNumber.text = BuildConfig.VERSION_NAME
        // No newer version is looked up on this page.
        badge.gone()
        tvWebLink.text = webLink
    }

    override fun initListener() {
        with(mBinding) {
            // The indexes 0 to 3 are the same numbers the companion's handlers below carry.
            tvUserProtocol.setOnClickListener(AboutUsClickListener(this@MineAboutUsActivity, 0))
            tvPrivacyProtocol.setOnClickListener(AboutUsClickListener(this@MineAboutUsActivity, 1))
            tvRateUs.setOnClickListener(AboutUsClickListener(this@MineAboutUsActivity, 2))
            llReport.setOnClickListener(AboutUsClickListener(this@MineAboutUsActivity, 3))
            cbCopy.setOnSingleClickListener {
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, tvWebLink.text))
                showToast(getString(R.string.mine_copied))
            }
            // Both desktop rows open the same site under the same title.
            tvSupportMac.setOnSingleClickListener { CommWebActivity.start(getString(R.string.mine_desktop), webLink) }
            tvSupportWin.setOnSingleClickListener { CommWebActivity.start(getString(R.string.mine_desktop), webLink) }
        }
    }

    companion object {
        /** The user protocol. */
        @JvmStatic
        fun `initListener$lambda$0`(activity: MineAboutUsActivity, view: View) {
            CommWebActivity.start(activity.getString(CommR.string.login_user_protocol), NetUrl.agreementUrlZh)
        }

        /** The privacy protocol. */
        @JvmStatic
        fun `initListener$lambda$1`(activity: MineAboutUsActivity, view: View) {
            CommWebActivity.start(activity.getString(CommR.string.login_privacy_protocol), NetUrl.privacyUrlZh)
        }

        /** Rate us: the app's page in the store, or on the web when no store app takes it. */
        @JvmStatic
        fun `initListener$lambda$2`(activity: MineAboutUsActivity, view: View) {
            // The market scheme needs an installed store app; without one startActivity throws
            // ActivityNotFoundException, and the https store page for the same package id opens in
            // a browser instead.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
            }
        }

        /** The report page. */
        @JvmStatic
        fun `initListener$lambda$3`(activity: MineAboutUsActivity, view: View) {
            activity.startActivity(Intent(activity, MineReportActivity::class.java))
        }
    }
}
