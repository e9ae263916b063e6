/*
 * An empty () -> Unit lambda, private and so visible only within this file.
 */
package com.rendania.upup.comm.dialog

private val noopConfirmClick: () -> Unit =
    { }
