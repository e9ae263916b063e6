/*
 * String callback that ignores its input, for when no confirm reaction is needed.
 */
package com.rendania.upup.comm.dialog

internal object CardInputEmptyConfirm:(String) -> Unit {
    override fun invoke(p1: String) {

    }
}
