package com.rendania.upup.comm.helper

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat through its open SDK: a login asks the WeChat app for an auth code, and WeChat's answer
 * (handed on by WXEntryActivity) goes to the listener of that request. Where the WeChat app is
 * missing the request can't be sent, and the listener gets ERR_COMM at once.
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
}
