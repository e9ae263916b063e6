/*
 * Holds the string keys that tag EventBus messages about login, token expiry, product choice and
 * connection changes.
 */
package com.rendania.upup.base.utils

object EventBusKey {
    const val TO_LOGIN = "TO_LOGIN" //去登录

    const val TOKEN_EXPIRED = "TOKEN_EXPIRED" //token过期

    const val LOGIN_EXPIRED = "LOGIN_EXPIRED" //登录过期

    const val SHOW_USAGE_SCENE = "SHOW_USAGE_SCENE"

    const val PRODUCT_CHOOSE = "选择了产品" // 产品选择完毕

    const val SPP_CONN_COUNT_CHANGE = "Spp连接数量改变" // Spp已连接数量发生改变
}
