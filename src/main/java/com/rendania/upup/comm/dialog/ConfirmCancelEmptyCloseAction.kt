/*
 * No-op action for the confirm/cancel dialog's close slot when closing needs no extra work.
 */
package com.rendania.upup.comm.dialog

internal object ConfirmCancelEmptyCloseAction:() -> Unit {
    override fun invoke() {

    }

}
