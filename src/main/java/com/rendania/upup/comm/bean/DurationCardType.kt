package com.rendania.upup.comm.bean

/**
 * Codes run 11 to 22 without gaps; as plain Int constants, unlisted values are not rejected.
 */
object DurationCardType {
    const val DURATION_HOUR = 11          // 按小时
    const val DURATION_SUBS = 12          // 订阅
    const val DURATION_HOURS = 13         // 订阅 (按小时)
    const val MONTHLY_SUBSCRIPTION = 14   // 月度订阅 1个月
    const val YEARLY_SUBSCRIPTION = 15    // 年度订阅 12个月
    const val ONE_MONTH_SUBSCRIPTION = 16 // 订阅 1个月
    const val DURATION_EVENT_REWARD = 17  // 活动奖励
    const val DURATION_VIP_REDEEM = 18    // VIP兑换码
    const val DURATION_P1 = 19
    const val DURATION_ONE_YEAR_MEMBER = 20   // 一年会员
    const val DURATION_DAILY_MEMBER = 21      // 24小时会员
    const val DURATION_QUARTER_MEMBER = 22    // 3个月会员
}
