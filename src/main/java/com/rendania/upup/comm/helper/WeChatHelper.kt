package com.rendania.upup.comm.helper

import android.content.Context
import com.rendania.upup.base.BaseApp
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat through its open SDK: a login asks the WeChat app for an auth code, and WeChat's answer
 * (handed on by WXEntryActivity) goes to the listener of that request. Where the WeChat app is
 * missing the request can't be sent, and the listener gets ERR_COMM at once. WeChat Pay takes a
 * pre-order the server made.
 */
object WeChatHelper {

    /** The id this app has at WeChat (a placeholder: WeChat sign-in needs the real one). */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    interface IWechatRespListener {
        /** [code] is WeChat's errCode (ERR_OK on success), [message] the auth code or the error text. */
        fun onWechatResp(code: Int?, message: String?)
    }

    private var respListener: IWechatRespListener? = null

    fun api(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).apply { registerApp(APP_ID) }

    /** Asks WeChat to sign the user in; the answer goes to [listener]. */
    fun login(context: Context, listener: IWechatRespListener) {
        respListener = listener
        val api = api(context)
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = context.packageName
        }
        if (!api.isWXAppInstalled || !api.sendReq(req)) {
            onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
        }
    }

    /** WeChat's answer: to the listener waiting for it, once. */
    fun onResp(resp: BaseResp) {
        val listener = respListener ?: return
        respListener = null
        listener.onWechatResp(resp.errCode, (resp as? SendAuth.Resp)?.code ?: resp.errStr)
    }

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
