package com.rendania.module_login.constant

/**
 * @description 登陆通用常量
 */
object CommonConstants {

    //密码最小长度
    const val PASSWORD_MIN_LENGTH = 6

}
