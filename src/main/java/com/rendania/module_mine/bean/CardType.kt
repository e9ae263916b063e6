/*
 * Enumerates benefit card kinds by integer code and resolves a code back to its constant.
 */
package com.rendania.module_mine.bean

/**
 * 权益卡类型
 */
enum class CardType(val type: Int) {

    DURATION_HOUR(11),      // 小时时长
    DURATION_SUBS(12),
    DURATION_HOURS(13),

    MONTHLY_SUBSCRIPTION(14),  // 月包
    YEARLY_SUBSCRIPTION(15),   // 年包
    ONE_MONTH_SUBSCRIPTION(16),// 一个月时长包

    NEWBIE_BENEFITS(17),       // 新人好礼
    VIP_EXCHANGE(18),
    P1_VIP_EXCHANGE(19),

    ONE_YEAR_CARD(20),         // 1年卡
    DAY_CARD(21),
    ONE_QUARTERLY_CARD(22),    // 一个季度 3 个月卡

    UNKNOWN(0);

    companion object {

        fun fromType(type: Int): CardType? {
            // Returns null, not UNKNOWN, for an unmatched code: fromType(99) is null, while
            // fromType(0) is UNKNOWN.
            return entries.find { it.type == type }
        }
    }
}
