package com.rendania.upup.comm.ui

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.rendania.upup.base.mvvm.vm.EmptyViewModel
import com.rendania.upup.comm.constant.RouteKey
import com.rendania.upup.comm.constant.RouteUrl
import com.rendania.upup.comm.databinding.CommActivityWebBinding
import com.rendania.upup.comm.webview.WebControl
import com.rendania.upup.comm.webview.X5WebView
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * In-app web page (route /library_comm/CommWebActivity): shows the page at the KEY_URL extra under
 * the KEY_TITLE title. The page's JavaScript reaches the app through [WebControl], named
 * [JS_BRIDGE_NAME]. Back goes back in the page's history before it closes the screen.
 */
@AndroidEntryPoint
class CommWebActivity : Hilt_CommWebActivity<CommActivityWebBinding, EmptyViewModel>() {

    override val mViewModel: EmptyViewModel by viewModels()

    lateinit var webView: X5WebView
        private set

    override fun CommActivityWebBinding.initView() {
        vTitleBar.vTitleTv.text = intent.getStringExtra(RouteKey.KEY_TITLE).orEmpty()
        webView = X5WebView(this@CommWebActivity)
        webView.addJavascriptInterface(WebControl(this@CommWebActivity, webView), JS_BRIDGE_NAME)
        vContainerFl.addView(webView)
        webView.loadUrl(intent.getStringExtra(RouteKey.KEY_URL).orEmpty())
        onBackPressedDispatcher.addCallback(this@CommWebActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
    }

    override fun onDestroy() {
        mBinding.vContainerFl.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        /** The name the page's JavaScript calls the app by: window.android.toastMessage(...). */
        const val JS_BRIDGE_NAME = "android"

        fun start(title: String, url: String) {
            TheRouter.build(RouteUrl.Comm.CommWebActivity)
                .withString(RouteKey.KEY_TITLE, title)
                .withString(RouteKey.KEY_URL, url)
                .navigation()
        }
    }
}
