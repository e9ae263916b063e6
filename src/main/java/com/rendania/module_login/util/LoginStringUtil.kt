package com.rendania.module_login.util

/**
 * Other wordings under which the policy text names the two documents, besides the
 * login_user_protocol and login_privacy_protocol strings; each one is a link too.
 */
object LoginStringUtil {

    /** Names of the user agreement. */
    val useTermText = listOf("Terms of Use", "Terms of Service")

    /** Names of the privacy policy. */
    val policyText = listOf("Privacy Notice", "Privacy Statement")
}
