/*
 * Lets page JavaScript call two native methods: one hands its argument straight back, the other
 * shows it as a toast.
 */
package com.rendania.upup.comm.webview

import android.content.Context
import android.webkit.JavascriptInterface

import com.rendania.upup.base.utils.showToast

/**
 * JS 交互原生
 *
 */
class WebControl(private val context: Context, private val webView: X5WebView) {
    private val mContext: Context

    init {
        mContext = context
    }


    @JavascriptInterface
    fun getMessage(str: String): String {
        return str
    }

    /**
     * Only methods carrying this annotation can be called from the page's scripts.
     */
    @JavascriptInterface
    fun toastMessage(msg:String) {
        showToast(msg)
    }

}
