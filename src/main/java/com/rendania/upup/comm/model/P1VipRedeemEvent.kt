/*
 * Event value carrying a redeem result flag that is true unless given otherwise.
 */
package com.rendania.upup.comm.model

data class P1VipRedeemEvent(
    val redeemResult : Boolean = true
)
