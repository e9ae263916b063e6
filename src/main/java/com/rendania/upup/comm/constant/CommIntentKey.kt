/*
 * Shared string keys, plus three distinct integer click-type codes, 0, 1 and 2, that callers
 * compare against.
 */
package com.rendania.upup.comm.constant

object CommIntentKey {
    // 选择的优惠券
    const val SELECTED_COUPON_ID = "SELECTED_COUPON_ID"

    const val RouteUrl = "RouteUrl"

    const val CURRENT_PRODUCT = "CURRENT_PRODUCT"

    // 从哪个页面进来的
    const val FROM_PAGE = "FROM_PAGE"


    /**
     * 点击类型
     */
    const val SOURCE_TARGET_CLICK_TYPE = 0
    const val DISPLAY_TARGET_CLICK_TYPE = 1
    const val DISPLAY_SOURCE_CLICK_TYPE = 2

}
