/*
 * Pairs each known redeem error code with a readable description.
 */
package com.rendania.upup.comm.bean

enum class RedeemErrorStatus(val code:Int,val desc:String) {
    NoDataByCard(3008,"No Data By CardID."),
    CardIsUsed(3009,"Card Is Used."),
    P1VipInActive(2197,"P1 Vip In Active")
}
