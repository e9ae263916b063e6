/*
 * Sets up a shared Flutter engine and links it with native code. initFlutter gets or creates the
 * engine, caches it under "flutter_boost_default_engine", starts Dart at "main" with route "/",
 * and installs a callback that opens native pages and Flutter pages. Flutter pages open in
 * BaseFlutterActivity, bound to the cached engine. initMethodChannel reads that cache, so it must
 * run after initFlutter. sendEventToFlutter turns a JSON string into a map before handing it on.
 */
package com.rendania.upup.base.flutter_boost

import android.app.Application
import android.content.Intent
import com.rendania.upup.base.utils.EnvUtil
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.base.utils.logD
import i7.b_2
import i7.c
import i7.k_2
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import java.math.BigDecimal
import l0.a_2
import r6.h_2
import x6.a_2 as TypeA2
import ya.j_2

object FlutterService {
    fun initFlutter(application: Application) {
        val boostPlatform: b_2 = b_2.b_3.a
        a_2.c = false
        var engine: FlutterEngine? = boostPlatform.c()
        // When no engine is returned, a new one is built and cached under the same key that the
        // page intents and initMethodChannel later look up.
        engine ?: kotlin.run {
            engine = FlutterEngine(application, null)
            FlutterEngineCache.getInstance().put("flutter_boost_default_engine", engine)
        }
        // Dart starts only if it is not already running, so a reused engine keeps its state.
        if (!engine!!.dartExecutor.isExecutingDart) {
            engine!!.navigationChannel
                .setInitialRoute("/")
            engine!!.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint(io.flutter.view.b_2.a(), "main"), null
            )
        }

        initFlutterLambda1(engine!!)

        //把中间容器抽出来自定义
        boostPlatform.d().c_3 = object : c {

            override fun pushNativeRoute(options: k_2) {
                //调原生页面
                val platform = b_2.b_3.a
                val intent = Intent(
                    platform.b(),
                    FlutterServiceRouter.mainTabActivity::class.java
                )
                // The target class comes from FlutterServiceRouter.mainTabActivity, whose getter
                // runs a navigation each time it is read.
                platform.b().startActivityForResult(intent, options.c)
            }

            override fun pushFlutterRoute(options: k_2) {

                //使用缓存的 FlutterEngine 打开展示 Flutter 内容的原生容器
                val backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.transparent.name
                val uniqueId = options.d
                val url = options.a
                val params = options.b
                // The params are copied into a HashMap when needed so that they can be stored as a
                // Serializable extra.
                val urlParams = if (params is HashMap<*, *>) params else HashMap(params)
                val platform = b_2.b_3.a
                // Passing destroy_engine_with_activity as false keeps the shared cached engine
                // alive when this page closes, and unique_id falls back to a_2.d(url) when
                // options.d is null.
                val intent = Intent(platform.b(), BaseFlutterActivity::class.java)
                    .putExtra("cached_engine_id", "flutter_boost_default_engine")
                    .putExtra("destroy_engine_with_activity", false)
                    .putExtra("background_mode", backgroundMode)
                    .putExtra("url", url)
                    .putExtra("url_param", urlParams)
                    .putExtra("unique_id", uniqueId ?: a_2.d(url))
                platform.b().startActivity(intent)

            }

            override fun popRoute(options: k_2?): Boolean {
                return false
            }

        }
        //注册flutter页面栈监听器
        application.registerActivityLifecycleCallbacks(b_2.a_2(false))
    }
    fun initMethodChannel(){
        // Looking up the engine throws if initFlutter has not cached it yet.
        j_2(FlutterEngineCache.getInstance().get("flutter_boost_default_engine").dartExecutor.binaryMessenger, "lt.com/method.service").b { call, result ->
            when (call.a) {
                "getCurrentEnv" -> {
                    val env = EnvUtil.getEnv()
                    logD("Flutter getCurrentEnv: $env","FlutterService")
                    result.success(env)
                }
                "log" -> {
                    logD("Flutter log: ${call.b}","FlutterService")
                    result.success("Flutter log: $call")
                }
                "getUserInfo" ->{
                    // Missing keys reply with an empty string, so Flutter receives "" rather than
                    // null when nothing is stored.
                    val user = SpUtils.getString("LocalUser","")
                    logD("Flutter getUserInfo: $user","FlutterService")
                    result.success(user)
                }
                "getToken" ->{
                    val token = SpUtils.getString("ACCESS_TOKEN","")
                    logD("Flutter getToken","FlutterService")
                    result.success(token)
                }
                else -> {
                    // Unknown methods are only logged, and no result is sent back for them.
                    logD("Flutter call method not found: ${call.a}","FlutterService")

                }
            }
        }
    }

    /**
     * 给 Flutter 发消息, 原生调 flutter 的方法
     */
    fun sendEventToFlutter(eventName: String, arguments: String) {
        val result = jsonToMap(jsonString = arguments)
        logD("sendEventToFlutter: $eventName, $arguments,result = $result", tag = "FlutterService")
        b_2.b_3.a.d().l(eventName, result)
    }
    private fun jsonToMap(jsonString: String): Map<String, Any?> {

        val  type = object : TypeA2<Map<String, Any>>() {}.type

        // The parsed map is copied into a mutable map so that the two numeric fields can be
        // replaced in place.
        val result = h_2().c<Map<String, Any>>(jsonString, type)
            .toMutableMap()

        // 类型转换
        if (result.containsKey("create")) {
            // Numbers arrive as Double. Going through BigDecimal turns, for example, 1.7E12 into
            // the Long 1700000000000 and drops any fraction. A value that is not a Double throws
            // ClassCastException.
            result["create"] =  BigDecimal(result["create"] as Double).toLong()
        }
        if (result.containsKey("timeLength")) {
            // The value is truncated toward zero, so 12.9 becomes 12.
            result["timeLength"] = (result["timeLength"] as Double).toInt()
        }
        return result
    }

    // 引擎就绪回调，暂无额外处理
    private fun initFlutterLambda1(engine: FlutterEngine) {
    }
}
