package com.rendania.module_mine.bean.wechat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 充值订单缓存模型
 * <p/>
 * @param userId 入参：用户id
 * @param goodsId 入参：时长商品id
 * @param receipt 入参：凭证
 * @param amountWithCurrency 实际支付的金额(带币种)
 *
 */
@Parcelize
data class WeChatCacheOrder(
    val userId: Long,
    val goodsId: Long,
    val receipt: String,
    val amountWithCurrency: String,
) : Parcelable
