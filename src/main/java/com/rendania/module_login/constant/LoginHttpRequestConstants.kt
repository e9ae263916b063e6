/*
 * Named string values for the register, reset-password and forgotten-password-reset request types.
 */
package com.rendania.module_login.constant

/**
 * @description 请求方法的常量
 */
object LoginHttpRequestConstants {

    const val REGISTER = "Register"
    const val RESET_PASS = "ResetPass"
    const val FORGET_RESET_PASS = "ForgetResetPass"

}
