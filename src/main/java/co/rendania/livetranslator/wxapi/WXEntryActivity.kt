package co.rendania.livetranslator.wxapi

import android.app.Activity
import android.os.Bundle
import com.rendania.upup.comm.helper.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Where the WeChat app answers this app (the SDK looks for this name): hands it to WeChatHelper. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.api(this).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        WeChatHelper.onResp(resp)
    }
}
