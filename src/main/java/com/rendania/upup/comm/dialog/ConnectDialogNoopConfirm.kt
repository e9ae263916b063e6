/*
 * Public no-op lambda, inferred as () -> Unit, that does nothing when called.
 */
package com.rendania.upup.comm.dialog

val noopConfirmClickCall = { }
