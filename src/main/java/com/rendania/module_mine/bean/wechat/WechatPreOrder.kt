package com.rendania.module_mine.bean.wechat

/**
 * 创建微信预订单
 * <p/>
 *
 * @param outTradeNo 出参：订单号
 * @param noncestr 出参：随机数
 * @param prepayid 出参：预付款号
 * @param sign 出参：签名
 * @param timestamp 出参：时间戳
 *
 */
data class WechatPreOrder(
    val appid: String,
    val noncestr: String,
    val outTradeNo: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
