/*
 * Pairs a layout state with a mask colour that defaults to 0.
 */
package com.rendania.upup.base.utils

data class StateLayoutData(val state: StateLayoutEnum, val maskColor: Int = 0)
