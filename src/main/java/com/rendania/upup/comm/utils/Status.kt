/*
 * Holds one process-wide Boolean, false at start, that any code may read or set.
 */
package com.rendania.upup.comm.utils

var showedDialog = false
