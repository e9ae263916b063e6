package com.rendania.upup.comm.helper

import com.rendania.upup.base.BaseApp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat through its open SDK: WeChat Pay with a pre-order the server made.
 */
object WeChatHelper {

    /** True when the WeChat app is on the device. */
    fun isWechatInstalled(): Boolean = WXAPIFactory.createWXAPI(BaseApp.context(), null).isWXAppInstalled

    /**
     * Opens WeChat Pay for a server pre-order; false when WeChat isn't installed or refused the
     * request.
     */
    fun pay(
        appId: String, partnerId: String, prepayId: String, nonceStr: String, timeStamp: String, sign: String
    ): Boolean {
        val api = WXAPIFactory.createWXAPI(BaseApp.context(), appId, true)
        if (!api.isWXAppInstalled || !api.registerApp(appId)) return false
        val req = PayReq().apply {
            this.appId = appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            this.packageValue = "Sign=WXPay"
            this.sign = sign
        }
        return api.sendReq(req)
    }
}
