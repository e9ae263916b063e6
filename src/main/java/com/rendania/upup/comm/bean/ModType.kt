package com.rendania.upup.comm.bean

/**
 * Values are plain ints, so duplicates aren't caught; 11 and 12 deduct used time, 2x codes record
 * time gained.
 */
object ModType {
    // 通过兑换码赠予时长获得
    const val SYSTEM_GIVEN = 22
    // 通过系统时长来抵扣使用了的时长
    const val SYSTEM_USED = 12
    // 通过用户时长来抵扣使用了的时长
    const val USER_USED = 11
    // 通过支付获得时长
    const val ITEM_PAID = 21
    // 新用户获得时长
    const val NEW_USER = 24
    // 月度订阅时长
    const val MONTHLY_SUBSCRIPTION = 31
    // 年度订阅时长
    const val ANNUAL_SUBSCRIPTION = 32
    // 1个月时长
    const val ONE_MONTH = 33
    // 活动赠送时长
    const val EVENT_REWARD = 34
    const val VIP_REDEEM = 35
    // 新用户赠予时长，P1
    const val P1 = 36
    // 免费体验卡
    const val FREE_TRIAL = 37

}
