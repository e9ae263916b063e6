/*
 * Packs a selector and two arguments into a Runnable, so that one class can carry many different
 * deferred calls. run() reads a and forwards b and c, cast to the types that the chosen static
 * method takes. Nothing is stored or returned, and each run() makes exactly one call. A cast that
 * does not match the stored value throws at run time.
 */
package com.adjust.sdk

import android.app.job.JobParameters
import android.content.Context
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.fluttercandies.flutter_image_compress.core.CompressListHandler
import com.fluttercandies.flutter_image_compress.core.ResultHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.lzf.easyfloat.core.FloatingWindowHelper
import com.lzf.easyfloat.widget.ParentFrameLayout
import com.therouter.inject.RouterInject
import com.therouter.router.Navigator
import com.therouter.router.action.ActionManager
import com.rendania.module_mine.ui.activity.MineFeedBackActivity
import com.rendania.upup.base.ktx.invokeOnce
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.util.AsyncExecutor

/**
 * 实现 Runnable 接口的class
 *
 * a 用于选择要执行的方法，b 和 c 为传给该方法的参数。
 */
class n(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int
) : Runnable {      // Runnable 接口是一种可以使用 Java 线程可执行的代码块

    override fun run() { // run() 方法是 Runnable 接口中的唯一一个方法，它表示这个class 有提供了实现
        // Each branch casts with as, so a null b or c, or one of another type, throws before the
        // target is called.
        when (a) {
            0 -> {
                // The argument order is reversed here: c goes first and b second, unlike every
                // other branch.
                ActivityHandler.U(c as AdjustThirdPartySharing, b as ActivityHandler)
            }
            1 -> {
                ActivityHandler.g(b as ActivityHandler, c as AdjustConfig)
            }
            2 -> {
                JobInfoSchedulerService.a(b as JobInfoSchedulerService, c as JobParameters)
            }
            3 -> {
                // Generic casts are unchecked: only the RemovalListener and RemovalNotification
                // classes are verified, not their type arguments. The same holds for the list
                // casts in branches 4 and 13.
                RemovalListeners.a(
                    b as RemovalListener<Any?, Any?>,
                    c as RemovalNotification<Any?, Any?>
                )
            }
            4 -> {
                UserMetadata.b(b as UserMetadata, c as MutableList<RolloutAssignment>)
            }
            5 -> {
                DeviceCacheManager.a(b as DeviceCacheManager, c as Context)
            }
            6 -> {
                AppStartTrace.a(b as AppStartTrace, c as TraceMetric.Builder)
            }
            7 -> {
                FlutterBoostFragment.c(b as FlutterBoostFragment, c as Runnable)
            }
            8 -> {
                FloatingWindowHelper.b(b as FloatingWindowHelper, c as ParentFrameLayout)
            }
            9 -> {
                RouterInject.a(b as RouterInject, c as Context)
            }
            10 -> {
                ActionManager.b(b as Navigator, c as Context)
            }
            11 -> {
                MineFeedBackActivity.onFileListLoaded(b as ArrayList<*>, c as MineFeedBackActivity)
            }
            12 -> {
                // Calls the top-level invokeOnce function rather than a method on a class, passing
                // the flag holder and the lambda.
                invokeOnce(b as Ref.BooleanRef, c as Function0<Unit>)
            }
            13 -> {
                ConnectivityBroadcastReceiver.b(
                    b as ConnectivityBroadcastReceiver,
                    c as List<String>
                )
            }
            14 -> {
                FragmentStrictMode.b(b as FragmentStrictMode.Policy, c as Violation)
            }
            15 -> {
                // Here b is a String rather than an object instance.
                FragmentStrictMode.a(b as String, c as Violation)
            }
            16 -> {
                JavaScriptChannel.a(b as JavaScriptChannel, c as String)
            }
            17 -> {
                CompressListHandler.c(b as CompressListHandler, c as Context)
            }
            18 -> {
                // c is passed without a cast, so any value, null included, reaches the call.
                ResultHandler.b(b as MethodChannel.Result, c)
            }
            else -> {
                // Every a outside 0 to 18, negative values included, lands here.
                AsyncExecutor.a(b as AsyncExecutor, c as AsyncExecutor.RunnableEx)
            }
        }
    }
}
