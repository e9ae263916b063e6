/*
 * Makes the terms and privacy phrases inside the consent sentence clickable. Each known phrase
 * variant is collected into one custom link mode, which is styled bold and coloured. A click
 * passes the matched phrase to openUrlByText, which maps it back to the terms or privacy page and
 * opens that page in the in-app web activity.
 */
package com.rendania.module_login.tool

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.rendania.module_login.util.LoginStringUtil
import com.rendania.upup.comm.R
import com.rendania.upup.comm.ui.CommWebActivity
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM
import java.util.Locale

object AutoLinkUtils {

    //初始化自定义链接
    fun initAutoLinkTextView(context: Context, autoLinkTextView: AutoLinkTextView) {
        // Combines the phrase lists from LoginStringUtil with the two protocol string resources,
        // so any of these exact phrases in the text becomes a link.
        val allPrivacyList = mutableListOf<String>().apply {
            addAll(LoginStringUtil.useTermText)
            addAll(LoginStringUtil.policyText)
            add(context.applicationContext.getString(R.string.login_user_protocol))
            add(context.applicationContext.getString(R.string.login_privacy_protocol))
        }.toTypedArray()
        //针对这几个名词设置点击效果
        MODE_CUSTOM(*allPrivacyList).apply {
            // The bold span and the colour below are attached to this custom mode, so only the
            // matched phrases change style.
            autoLinkTextView.addAutoLinkMode(this)
            //设置加粗与颜色
            autoLinkTextView.addSpan(this, StyleSpan(Typeface.BOLD))
            autoLinkTextView.setCustomModeColor(
                ContextCompat.getColor(context.applicationContext,R.color.comm_blue)
            )
        }
        autoLinkTextView.text = context.applicationContext.getString(R.string.login_has_read_user_protocol)
        // originalText is the matched phrase itself, which lets openUrlByText pick the page by
        // comparing text.
        autoLinkTextView.onAutoLinkClick {
            openUrlByText(context.applicationContext, it.originalText)
        }
    }

    //通过文字打开对应的网页
    fun openUrlByText(context: Context, message: String) {
        // Matching uses exact string equality. The device language is appended as langCode, so an
        // English device, for example, gets langCode=en.
        val url = if (message == context.applicationContext.getString(R.string.login_user_protocol) ||
            LoginStringUtil.useTermText.contains(message)
        ) {
            "https://vendor.example/LTusers?langCode=" + Locale.getDefault().language
        } else if (message == context.applicationContext.getString(R.string.login_privacy_protocol) ||
            LoginStringUtil.policyText.contains(message)
        ) {
            "https://vendor.example/privacyPolicy?langCode=" + Locale.getDefault().language
        } else ""
        CommWebActivity.start(message, url)
    }
}
