/*
 * Holds a single string key constant, kept in one object for reuse.
 */
package com.rendania.upup.comm.utils

object CommonSpKeys {
    const val SP_BENEFIT_DATA = "sp_benefit_data_"
}
