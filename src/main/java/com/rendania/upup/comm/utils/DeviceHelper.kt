package com.rendania.upup.comm.utils

private const val TAG_DEVICE = "DeviceHelper"

/**
 * As a const val this is inlined at compile time, so callers must be rebuilt after a change.
 */
const val P1_CHARACTERISTIC = "A1:16:CD"
