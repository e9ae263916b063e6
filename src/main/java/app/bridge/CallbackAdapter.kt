/*
 * Lets one small object stand in for many listener and callback interfaces from camera, media,
 * Firebase, Flutter, upload and window libraries. Each instance fixes a receiver, an argument and
 * a selector at construction; when a library calls back, the matching override casts both fields
 * to the types its branch expects and hands them, with the callback's own parameters, to a static
 * helper. Overrides with several targets choose by selector; the rest ignore it. Casts are to
 * nullable types, so null passes through, but a field of another type throws ClassCastException at
 * call time.
 */
package app.bridge

import android.app.Activity
import android.view.View

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.privacysandbox.ads.adservices.java.internal.a
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.extensions.core.util.function.Consumer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoostPlugin
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.Messages
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.rendania.module_home.ui.flutter.HomeNewPageFlutterFragment
import com.rendania.module_mine.bean.FishInfoBeanItem
import com.rendania.module_mine.ui.activity.MinePayActivity
import com.rendania.module_mine.ui.vm.MineViewModel
import com.rendania.upup.base.ktx.applyWindowInsets
import com.rendania.upup.comm.helper.WeChatHelper

import dev.britannio.in_app_review.InAppReviewPlugin

import io.flutter.plugin.common.MethodChannel

import java.util.Date
import java.util.HashMap
import java.util.LinkedList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

import org.json.JSONObject

/**
 * Shared callback implementation: [selector] picks the call each callback forwards to,
 * passing along the captured [receiver] and [argument].
 */
class CallbackAdapter(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val selector: Int
) : OnCompleteListener<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Messages.FlutterRouterApi.Reply<Any?>,
    ListenerRemover,
    WeChatHelper.IWechatRespListener,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    UpCompletionHandler,
    OnApplyWindowInsetsListener,
    Config.OptionMatcher,
    Consumer<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?> {

    /**
     * Selector 0 forwards to the in-app review plugin with a MethodChannel.Result; every other
     * value goes to the home fragment's review-flow handler with a ReviewManager and an Activity.
     */
    override fun onComplete(task: Task<Any?>) {
        when (selector) {
            0 -> {
                InAppReviewPlugin.c(receiver as InAppReviewPlugin?, argument as MethodChannel.Result?, task)
            }
            else -> {
                HomeNewPageFlutterFragment.onReviewFlowReady(receiver as ReviewManager?, argument as Activity?, task)
            }
        }
    }

    /**
     * Ignores selector: each option is passed with the builder and Config, and the helper's
     * Boolean becomes the match result.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(receiver as CaptureRequestOptions.Builder?, argument as Config?, option)
    }

    /**
     * Selector 2 resolves through ProcessCameraProvider with a CameraX argument; every other value
     * casts receiver to Deferred and passes argument uncast. The helper's return value goes back
     * to CallbackToFutureAdapter unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (selector) {
            2 -> {
                ProcessCameraProvider.c(receiver as ProcessCameraProvider?, argument as CameraX?, completer)
            }

            else -> {
                a(receiver as Deferred<*>?, argument, completer)
            }
        }
    }

    /**
     * receiver is the EventTime, argument the event payload, and p0 each listener notified.
     * Selectors 3, 4 and 6 to 12 each pick one payload type, for example 9 casts argument to List;
     * any other value, 5 included, treats it as TrackSelectionParameters.
     */
    override fun invoke(p0: Any?) {
        when (selector) {
            3 -> DefaultAnalyticsCollector.U(receiver as AnalyticsListener.EventTime?, argument as PlaybackParameters?, p0 as AnalyticsListener?)
            4 -> DefaultAnalyticsCollector.j0(receiver as AnalyticsListener.EventTime?, argument as Player.Commands?, p0 as AnalyticsListener?)
            6 -> DefaultAnalyticsCollector.l0(receiver as AnalyticsListener.EventTime?, argument as AudioAttributes?, p0 as AnalyticsListener?)
            7 -> DefaultAnalyticsCollector.e0(receiver as AnalyticsListener.EventTime?, argument as Metadata?, p0 as AnalyticsListener?)
            8 -> DefaultAnalyticsCollector.h0(receiver as AnalyticsListener.EventTime?, argument as Tracks?, p0 as AnalyticsListener?)
            9 -> DefaultAnalyticsCollector.Y(receiver as AnalyticsListener.EventTime?, argument as List<*>?, p0 as AnalyticsListener?)
            10 -> DefaultAnalyticsCollector.c0(receiver as AnalyticsListener.EventTime?, argument as DeviceInfo?, p0 as AnalyticsListener?)
            11 -> DefaultAnalyticsCollector.f(receiver as AnalyticsListener.EventTime?, argument as VideoSize?, p0 as AnalyticsListener?)
            12 -> DefaultAnalyticsCollector.B(receiver as AnalyticsListener.EventTime?, argument as CueGroup?, p0 as AnalyticsListener?)
            else -> DefaultAnalyticsCollector.r(receiver as AnalyticsListener.EventTime?, argument as TrackSelectionParameters?, p0 as AnalyticsListener?)
        }
    }

    /**
     * 20 passes a Date, 21 a HashMap, and any other value sends a Task to the realtime client; the
     * helper's result becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (selector) {
            20 -> {
                ConfigFetchHandler.c(receiver as ConfigFetchHandler?, argument as Date?, task)
            }

            21 -> {
                ConfigFetchHandler.d(receiver as ConfigFetchHandler?, argument as HashMap<*, *>?, task)
            }

            else -> {
                ConfigRealtimeHttpClient.a(receiver as ConfigRealtimeHttpClient?, argument as Task<*>?, task)
            }
        }
    }

    /**
     * Critical section: 18 hands the Uploader an Iterable, any other selector a HashMap, and the
     * helper's result is returned.
     */
    override fun execute(): Any? {
        return when (selector) {
            18 -> {
                Uploader.e(receiver as Uploader?, argument as Iterable<*>?)
            }

            else -> {
                Uploader.h(receiver as Uploader?, argument as HashMap<*, *>?)
            }
        }
    }

    /**
     * The FlagSet parameter sets this overload apart from the one-argument invoke; selector is
     * ignored.
     */
    override fun invoke(p0: Any?, p1: FlagSet) {
        DefaultAnalyticsCollector.G(receiver as DefaultAnalyticsCollector?, argument as Player?, p0 as AnalyticsListener?, p1)
    }

    /**
     * p0 is cast to Void, so null is the only value it can hold.
     */
    override fun reply(p0: Any?) {
        FlutterBoostPlugin.k(receiver as String?, argument as Runnable?, p0 as Void?)
    }

    /**
     * Passes the LinkedList and the EventListener to the plugin's helper; selector is not
     * consulted.
     */
    override fun remove() {
        FlutterBoostPlugin.o(receiver as LinkedList<*>?, argument as EventListener?)
    }

    /**
     * The response code and message, both possibly null, go through with the pay screen and the
     * stored item.
     */
    override fun onWechatResp(p0: Int?, p1: String?) {
        MinePayActivity.onWechatPayResp(receiver as MinePayActivity?, argument as FishInfoBeanItem?, p0, p1)
    }

    /**
     * Passes the stored String ahead of the key, response info and JSON response, unchanged.
     */
    override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
        MineViewModel.handleQiNiuUploadResult(receiver as MineViewModel?, argument as String?, key, info, response)
    }

    /**
     * Returns whatever the extension function returns, built from the stored IntRef and function
     * object.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return applyWindowInsets(receiver as Ref.IntRef?, argument as Function1<*, *>?, v, insets)
    }

    /**
     * Selector 14 passes an IntArray as argument, any other value a String; the cast to
     * List<Nothing> is unchecked, so element types are not verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(type: Int, trackGroup: TrackGroup?, formats: IntArray?): List<Nothing> {
        return when (selector) {
            14 -> {
                DefaultTrackSelector.d(receiver as DefaultTrackSelector.Parameters?, argument as IntArray?, type, trackGroup, formats)
            }

            else -> {
                DefaultTrackSelector.b(receiver as DefaultTrackSelector.Parameters?, argument as String?, type, trackGroup, formats)
            }
        } as List<Nothing>
    }

    /**
     * p0 is treated as a List and passed with the callback interface and the EmbeddingCompat
     * instance.
     */
    override fun accept(p0: Any?) {
        EmbeddingCompat.a(receiver as EmbeddingInterfaceCompat.EmbeddingCallbackInterface?, argument as EmbeddingCompat?, p0 as List<*>?)
    }
}
