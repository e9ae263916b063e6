/*
 * Key names for a page's URL, its title and a token-expiry flag.
 */
package com.rendania.upup.comm.constant

object RouteKey {
    const val KEY_URL = "KEY_URL"
    const val KEY_TITLE = "KEY_TITLE"

    const val IS_TOKEN_EXPIRE = "IS_TOKEN_EXPIRE"
}
