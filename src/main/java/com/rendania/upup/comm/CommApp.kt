package com.rendania.upup.comm

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.auto.service.AutoService
import com.kongzue.dialogx.DialogX
import com.rendania.upup.base.app.ApplicationLifecycle
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.NetUrl
import com.rendania.upup.comm.flutter_boost.FlutterService
import com.rendania.upup.comm.interceptor.LoginInterceptor
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.therouter.TheRouter
import com.therouter.router.addPathReplaceInterceptor

/**
 * The comm module's part in the application's start: the settings store and the router first,
 * then the login gate on the tab screen, the Flutter engine with its method channel, and the
 * analytics SDK once the privacy policy is agreed.
 */
@AutoService(ApplicationLifecycle::class)
class CommApp : ApplicationLifecycle {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context

        /** Starts the analytics SDK; only after the user agreed to the privacy policy. */
        fun initSensorsData(context: Context) {
            SensorsDataAPI.startWithConfigOptions(context, SAConfigOptions(NetUrl.SA_SERVER_URL))
        }
    }

    override fun onAttachBaseContext(context: Context) {
        mContext = context
    }

    override fun onCreate(application: Application) {
        // The comm screens' dialogs (DialogX) and top-activity lookups (utilcode) need the app.
        DialogX.init(application)
        Utils.init(application)
        addPathReplaceInterceptor(LoginInterceptor())
        FlutterService.initFlutter(application)
        FlutterService.initMethodChannel()
        if (LoginServiceImplWrap.isPolicyAgreed()) initSensorsData(application)
    }

    override fun onTerminate(application: Application) {
    }

    override fun initByFrontDesk(): List<() -> String> = listOf(
        { SpUtils.initMMKV(mContext) },
        { TheRouter.init(mContext); "TheRouter" },
    )

    override fun initByBackstage() {
    }
}
