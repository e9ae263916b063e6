package com.rendania.upup.comm.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view (an android.webkit.WebView: the Tencent X5 engine its name recalls is not
 * used). JavaScript and DOM storage are on, links open inside the view, and a long press is
 * swallowed so the page shows no selection or context menu.
 */
class X5WebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = WebViewClient()
        setOnLongClickListener { handleLongClick(it) }
    }

    companion object {
        /** Long-press handler of the web view: consumes the press. */
        @JvmStatic
        fun handleLongClick(view: View): Boolean = true
    }
}
