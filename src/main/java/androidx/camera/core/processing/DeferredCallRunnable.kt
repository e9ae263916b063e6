/*
 * Packs a target object, an integer selector and two arguments into one Runnable, so a single
 * class can be handed to an executor or handler and later forward to one of many static calls.
 * run() switches on kind, casts target, firstArg and secondArg to the types that branch expects,
 * and passes them on. The casts are not checked when the object is built, so a kind that does not
 * match the stored values fails only when run executes, as a ClassCastException. All three values
 * are vals, so the call that will happen is fixed at construction.
 */
package androidx.camera.core.processing

import android.content.Context
import android.media.AudioTrack
import android.view.View

import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.recyclerview.widget.RecyclerView
import androidx.room.QueryInterceptorDatabase

import co.rendania.speech.speaker.MicAudioSpeaker
import co.rendania.speech.speech_translation.ISpeechTranslation
import co.rendania.speech.speech_translation.ISpeechTranslationLid
import co.rendania.speech.speech_translation.ISpeechTranslationTwoStep

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.rendania.upup.base.ktx.runOnceForView

import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred calls, selected by [kind], passing the stored
 * [target] together with [firstArg] and [secondArg].
 */
class DeferredCallRunnable(
    val target: Any?,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Runnable {

    /**
     * The suppression is needed because casts to generic types such as Completer, Map.Entry, the
     * futures and the lambda cannot check type arguments at runtime. A wrong element type then
     * fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // kind must match the stored types: kind 13 needs a MicAudioSpeaker, an AudioTrack and a
        // ByteArray, and passing kind 14 with those values throws on the first String cast. Any
        // kind outside 0..22, negative values included, falls to the final branch.
        when (kind) {
            // Casts to non-null types reject null, so a null firstArg or secondArg throws here
            // instead of being passed on.
            0 -> DefaultSurfaceProcessor.m(target as DefaultSurfaceProcessor, firstArg as Runnable, secondArg as Runnable)
            // Only the Completer class is checked; its Response type argument is erased.
            1 -> InternalImageProcessor.b(target as InternalImageProcessor, firstArg as ImageProcessor.Request, secondArg as CallbackToFutureAdapter.Completer<ImageProcessor.Response>)
            // The entry's key and value types are not checked by this cast.
            2 -> SurfaceProcessorNode.a(target as SurfaceProcessorNode, firstArg as SurfaceEdge, secondArg as Map.Entry<DefaultSurfaceProcessor, SurfaceEdge>)
            3 -> DualSurfaceProcessor.a(target as DualSurfaceProcessor, firstArg as Runnable, secondArg as Runnable)
            4 -> AudioSource.b(target as AudioSource, firstArg as Executor, secondArg as AudioSource.AudioSourceCallback)
            5 -> BufferedAudioStream.e(target as BufferedAudioStream, firstArg as AudioStream.AudioStreamCallback, secondArg as Executor)
            6 -> Util.c(target as ListenableFuture<Any?>, firstArg as SettableFuture<Any?>, secondArg as AsyncFunction<Any?, Void>)
            // secondArg is passed without a cast, so any value, null included, goes through; only
            // target and firstArg are checked.
            7 -> Util.a(target as SettableFuture<Any?>, firstArg as Runnable, secondArg)
            8 -> AudioRendererEventListener.EventDispatcher.h(target as AudioRendererEventListener.EventDispatcher, firstArg as Format, secondArg as DecoderReuseEvaluation)
            9 -> DrmSessionEventListener.EventDispatcher.e(target as DrmSessionEventListener.EventDispatcher, firstArg as DrmSessionEventListener, secondArg as Exception)
            10 -> MediaSourceEventListener.EventDispatcher.e(target as MediaSourceEventListener.EventDispatcher, firstArg as MediaSourceEventListener, secondArg as MediaLoadData)
            // Branches 11 and 12 take the same target and String and differ only in the container
            // of the second value: Array here, List in 12.
            11 -> QueryInterceptorDatabase.g(target as QueryInterceptorDatabase, firstArg as String, secondArg as Array<Any?>)
            12 -> QueryInterceptorDatabase.d(target as QueryInterceptorDatabase, firstArg as String, secondArg as List<Any?>)
            // The ByteArray cast is exact, so an Array<Byte> holding the same values would fail.
            13 -> MicAudioSpeaker.writeTrackAndNotify(target as MicAudioSpeaker, firstArg as AudioTrack, secondArg as ByteArray)
            // Branches 14 to 16 all take two Strings and differ only in the interface the target
            // must implement.
            14 -> ISpeechTranslation.startSession(target as ISpeechTranslation, firstArg as String, secondArg as String)
            15 -> ISpeechTranslationLid.startLidSession(target as ISpeechTranslationLid, firstArg as String, secondArg as String)
            16 -> ISpeechTranslationTwoStep.startTwoStepSession(target as ISpeechTranslationTwoStep, firstArg as String, secondArg as String)
            17 -> SessionManager.c(target as SessionManager, firstArg as Context, secondArg as PerfSession)
            // Branches 18 to 20 share the TransportManager target and the ApplicationProcessState
            // second argument and differ only in the metric type of firstArg.
            18 -> TransportManager.f(target as TransportManager, firstArg as GaugeMetric, secondArg as ApplicationProcessState)
            19 -> TransportManager.c(target as TransportManager, firstArg as TraceMetric, secondArg as ApplicationProcessState)
            20 -> TransportManager.d(target as TransportManager, firstArg as NetworkRequestMetric, secondArg as ApplicationProcessState)
            // Here the target is a BiConsumer and not an instance of the class that owns the call.
            21 -> ConfigGetParameterHandler.a(target as BiConsumer<String, ConfigContainer>, firstArg as String, secondArg as ConfigContainer)
            // The BooleanRef is a mutable box shared by reference, so a change the call makes to
            // it is seen by every other holder of the same box. secondArg must be a lambda with no
            // parameters.
            22 -> runOnceForView(target as Ref.BooleanRef, firstArg as View, secondArg as () -> Unit)
            else -> TrailingLoadStateAdapter.c(target as RecyclerView.LayoutManager, firstArg as TrailingLoadStateAdapter<*>, secondArg as RecyclerView)
        }
    }
}
