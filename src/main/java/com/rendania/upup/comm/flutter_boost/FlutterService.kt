/*
 * Bridges the native app and Flutter pages hosted by FlutterBoost. initFlutter must run first: it
 * sets up FlutterBoost with a delegate that opens Flutter pages in BaseFlutterActivity on a shared
 * cached engine and sends native page names to router paths. initMethodChannel then registers a
 * handler on that engine's messenger that answers Flutter's requests for channel, device id, user
 * data, token, benefits, environment and permission state. sendEventToFlutter works the other way,
 * turning a JSON string into a map and posting it as a FlutterBoost event. Benefit data is shared
 * through SpUtils under a key per user id, which getUserBenefit reads and refreshUserBenefit
 * writes.
 */
package com.rendania.upup.comm.flutter_boost

import android.Manifest
import android.app.Application
import android.os.Build

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.therouter.TheRouter
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.base.utils.EnvUtil
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.BenefitData
import com.rendania.upup.comm.flutter_boost.data.UserBenefitEvent
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.DeviceIdHelper
import com.rendania.upup.comm.utils.LoadingManager
import com.rendania.upup.comm.utils.PermissionUtils

import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.plugin.common.MethodChannel

import java.math.BigDecimal
import java.util.Locale

private const val TAG = "FlutterService"

object FlutterService {

    /**
     * json string to map
     */
    private fun jsonToMap(jsonString: String): Map<String, Any> {
        // The anonymous TypeToken subclass captures the generic type; Gson reads every JSON number
        // in such a map as Double, which is why the two fields below are converted.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // The result is copied into a mutable map so the numeric fields can be replaced in place.
        return Gson().fromJson<Map<String, Any>>(jsonString, type).toMutableMap().apply {
            if (containsKey("create")) {
                // Must be a JSON number or the cast throws; for example Gson reads 1700000000000
                // as 1.7E12, and BigDecimal(1.7E12).toLong() gives 1700000000000 again, with any
                // fraction dropped.
                put("create", BigDecimal(get("create") as Double).toLong())
            }
            if (containsKey("timeLength")) {
                // Turns a Double such as 90.0 into the Int 90, dropping any fraction.
                put("timeLength", (get("timeLength") as Double).toInt())
            }
        }
    }

    fun initFlutter(application: Application) {
        FlutterBoost.instance().setup(
            application,
            object : FlutterBoostDelegate {
                override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                    val args = options.arguments()
                    val pageName = options.pageName()
                    logD("pushFlutterRoute options = $args, page = $pageName")
                    val params = options.arguments()
                    // A transparent background, with the engine kept alive after the page closes
                    // so the cached engine can be reused; uniqueId links this container to its
                    // Flutter route and url carries the page name.
                    val intentBuilder =
                        FlutterBoostActivity.CachedEngineIntentBuilder(BaseFlutterActivity::class.java)
                            .backgroundMode(
                                FlutterActivityLaunchConfigs.BackgroundMode.transparent
                            )
                            .destroyEngineWithActivity(false)
                            .uniqueId(options.uniqueId())
                            .url(options.pageName())
                    // URL params are only set when the route has arguments.
                    if (params != null) {
                        intentBuilder.urlParams(params)
                    }
                    val intent = intentBuilder
                        .build(
                            FlutterBoost.instance().currentActivity()
                        )
                    // The intent is built and started from the activity FlutterBoost currently
                    // tracks as being on top.
                    FlutterBoost.instance().currentActivity().startActivity(intent)
                }

                override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                    val args = options.arguments()
                    val pageName = options.pageName()
                    logD("pushNativeRoute options = $args, page = $pageName")

                    // Only the buy-duration page is mapped; any other native page name is logged
                    // and nothing opens.
                    when (options.pageName()) {
                        FlutterEventKey.PAGE_BUY_DURATION -> {
                            TheRouter.build("/module_mine/MinePayActivity").navigation()
                        }
                    }
                }
            }
        ) {
            //flutter初始化成功
        }
    }

    /**
     * Needs the engine that FlutterBoost.setup created, so this must follow initFlutter; each call
     * registers a new handler on the same channel name, replacing the earlier one.
     */
    fun initMethodChannel() {
        //初始化Event事件监听
        MethodChannel(
            FlutterBoost.instance().getEngine().dartExecutor.binaryMessenger,
            "lt.com/method.service"
        ).setMethodCallHandler { call, result ->
            //native侧处理flutter的channel调用
            when (call.method) {
                //获取渠道号
                "getAndroidChannel" -> {
                    // This value is only logged; the reply reads ChannelHelper.channel again.
                    val channel = ChannelHelper.channel
                    logD("Flutter get android channel event: $call, channel = $channel", TAG)
                    result.success(ChannelHelper.channel)
                }

                //获取设备Id
                "getAndroidDeviceId" -> {
                    val channel = ChannelHelper.channel
                    logD("Flutter get android device id event: $call, channel = $channel", TAG)
                    // The real id is returned only after the policy is agreed; before that Flutter
                    // gets an empty string rather than an error.
                    if (LoginServiceImplWrap.isPolicyAgreed()) {
                        result.success(DeviceIdHelper.getAndroidId())
                    } else {
                        result.success("")
                    }
                }

                //打开加载loading
                "showLoading" -> {
                    logD("Flutter show loading: $call", TAG)
                    // Both loading calls reply true at once, without waiting for the dialog.
                    LoadingManager.show()
                    result.success(true)
                }

                //关闭加载loading
                "hideLoading" -> {
                    logD("Flutter hide loading: $call", TAG)
                    LoadingManager.hide()
                    result.success(true)
                }

                //获取用户信息
                "getUserInfo" -> {
                    // Returns the raw stored JSON string, or an empty string when nothing is saved
                    // under "LocalUser".
                    val userJson = SpUtils.getString("LocalUser", "")
                    logD("Flutter getUserInfo: $userJson", TAG)
                    result.success(userJson)
                }

                //获取token
                "getToken" -> {
                    val token = SpUtils.getString("ACCESS_TOKEN", "")
                    // Only whether the token is empty is logged, not its value.
                    logD("Flutter getToken, empty = ${token.isNullOrEmpty()}", TAG)
                    result.success(token)
                }

                //获取用户权益数据
                "getUserBenefit" -> {
                    logD("Flutter get user event: $call", TAG)
                    // The cached copy below, or an empty string while none is cached, is returned
                    // right away; the posted event does not delay the reply.
                    EventBusUtils.postEvent(UserBenefitEvent(""))
                    // The key joins the prefix with the user id; if getUserInfo() is null, Kotlin
                    // string concatenation gives the suffix "null".
                    SpUtils.getParcelable(
                        "sp_benefit_data_" + LoginServiceImplWrap.getUserInfo()?.id,
                        BenefitData::class.java
                    )?.let {
                        val json = Gson().toJson(it)
                        logD("Flutter get user benefit: $json", TAG)
                        result.success(json)
                    } ?: run {
                        logE("Flutter get user benefit: null...", TAG)
                        result.success("")
                    }
                }

                //打印flutter日志
                "log"->{
                    // The reply echoes the call's string form back to Flutter.
                    logD("Flutter log: ${call.arguments}", TAG)
                    result.success("Flutter log: $call")
                }

                //更新权益
                "refreshUserBenefit" -> {
                    logD("Flutter refresh user benefit event: $call", TAG)
                    (call.arguments as? Map<*, *>)?.let {
                        // The map is turned back into JSON and parsed as BenefitData, which
                        // converts the loosely typed channel map into the bean.
                        val json = Gson().toJson(it)
                        val data = Gson().fromJson(json, BenefitData::class.java)
                        logD("Flutter refresh user benefit: $data", TAG)
                        SpUtils.putParcelable(
                            "sp_benefit_data_" + LoginServiceImplWrap.getUserInfo()?.id,
                            data
                        )
                        // The event is posted after the new copy is stored, so listeners reading
                        // SpUtils see the update.
                        EventBusUtils.postEvent(UserBenefitEvent("refresh"))
                        result.success(true)
                    } ?: run {
                        // Arguments that are not a map get a false reply.
                        logE("wrong arguments type..." + call.arguments)
                        result.success(false)
                    }
                }

                //获取后端环境
                "getCurrentEnv" -> {
                    val env = EnvUtil.getEnv()
                    logD("Flutter getCurrentEnv: $env", TAG)
                    result.success(env)
                }

                //请求系统权限状态 result：true权限打开，false权限关闭
                "getSystemPermission" -> {
                    // The arguments must be a String or the cast throws; names are matched against
                    // lowercase text, so only "camera", "microphone" and "photo" map to
                    // permissions.
                    val name = call.arguments as String
                    val permission = when (name) {
                        "CAMERA".lowercase(Locale.ROOT) -> {
                            //摄像头权限
                            mutableListOf(
                                Manifest.permission.CAMERA,
                                if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                        "MICROPHONE".lowercase(Locale.ROOT) -> {
                            //麦克风权限
                            mutableListOf(
                                Manifest.permission.RECORD_AUDIO
                            )
                        }
                        "PHOTO".lowercase(Locale.ROOT) -> {
                            // From API 33, image access uses READ_MEDIA_IMAGES instead of
                            // READ_EXTERNAL_STORAGE.
                            if (Build.VERSION.SDK_INT >= 33) {
                                mutableListOf(
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            } else {
                                mutableListOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            }
                        }
                        else -> {
                            // Any other name gives null, so no permission check follows.
                            null
                        }
                    }
                    logD("Flutter get system permission: $name, final permission: $permission", TAG)
                    permission?.apply {
                        // Already granted replies true with no dialog; otherwise the reply waits
                        // for the dialog, where the first callback sends true and the trailing one
                        // sends false.
                        if (PermissionUtils.checkPermissions(this)) {
                            result.success(true)
                        } else {
                            PermissionUtils.createRequestPermissionDialog(this, {
                                result.success(true)
                            }) {
                                result.success(false)
                            }
                        }
                    }
                }

                else -> {
                    logD("Flutter call method not found: ${call.method}", TAG)
                }
            }
        }
    }

    /**
     * invoke event in flutter side.
     */
    fun sendEventToFlutter(eventName: String, arguments: String) {
        // The arguments must be a JSON object string; "create" and "timeLength" are converted as
        // in jsonToMap before sending.
        val result: Map<String, Any> = jsonToMap(arguments)
        logD("sendEventToFlutter: $eventName, $arguments,result = $result", TAG)
        // Delivered under eventName through FlutterBoost's event channel to Flutter listeners.
        FlutterBoost.instance().sendEventToFlutter(eventName, result)
    }
}
