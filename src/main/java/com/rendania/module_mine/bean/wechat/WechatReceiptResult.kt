package com.rendania.module_mine.bean.wechat

/**
 * What lvtrans/deposit/fishOrderList/receiptByWechat answers for a verified WeChat payment (no field of it is read).
 */
class WechatReceiptResult
