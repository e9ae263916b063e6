/*
 * Callback that does nothing, usable where a bold-dialog action is required but unwanted.
 */
package com.rendania.upup.comm.dialog

internal object ConfirmBoldEmptyAction:() -> Unit {
    override fun invoke() {

    }

}
