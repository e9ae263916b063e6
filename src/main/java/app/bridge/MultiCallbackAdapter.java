/*
 * One object implements many single-method callback interfaces from media, camera, networking,
 * Firebase, UI and logging libraries, and each implementation forwards straight to a static method
 * with the stored target cast to the type that method expects. The id chosen at construction picks
 * the branch in methods that serve several call sites, while single-branch methods ignore it. The
 * adapter keeps no mutable state of its own, so its behavior depends only on the id and target
 * pair its creator chose. A mismatched pair surfaces only when the callback fires, as a
 * ClassCastException.
 */
package app.bridge;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import co.rendania.example.TmkEngineTestActivity;
import co.rendania.example.TranslateExampleActivity;
import co.rendania.speech.RecordManager;
import co.rendania.speech.ServiceQualityResult;
import co.rendania.speech.utils.BleLossStatistics;
import co.rendania.tmkengine.utils.TmkLogger;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import dev.britannio.in_app_review.InAppReviewPlugin;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.util.ViewUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class MultiCallbackAdapter implements OnCompleteListener, ViewUtils.ViewVisitor, EventListener.Factory, CallbackToFutureAdapter.Resolver, Interpolator, InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer, TmkLogger.LogCallback, RecordManager.ServiceQualityListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation {

    // Selects which target method this instance forwards to
    public final int id;
    /**
     * Passed as the first argument of every forwarded call; its runtime type must match the cast
     * in whichever branch id selects.
     */
    public final Object target;

    /**
     * Nothing here checks that id and target agree, so a wrong pairing is not caught until a
     * callback runs.
     */
    public MultiCallbackAdapter(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Id 14 hands the cues to SubtitleExtractor.a with the extractor target; any other id
        // treats the target as an ImmutableList.Builder and appends the cues, so an id other than
        // 14 paired with an extractor target fails on the cast.
        switch (this.id) {
            case 14:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Id 3 goes to CameraRepository.b and id 4 to LiveDataObservable.a; every other id,
        // including ones meant for other interfaces, lands in AudioSource.a, and the returned
        // object is handed back to the future adapter unchanged.
        switch (this.id) {
            case 3:
                return CameraRepository.b((CameraRepository) this.target, completer);
            case 4:
                return LiveDataObservable.a((LiveDataObservable) this.target, completer);
            default:
                return AudioSource.a((AudioSource) this.target, completer);
        }
    }

    @Override
    public List create(int index, TrackGroup trackGroup, int[] formatSupport) {
        // Ignores id; the index, track group and per-format support array are passed through with
        // the target cast to DefaultTrackSelector.Parameters, and the list it returns is returned
        // as is.
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.target, index, trackGroup, formatSupport);
    }

    @Override
    public EventListener create(Call call) {
        // Ignores id and the call, apart from passing both to Util.b, which receives the stored
        // EventListener as target.
        return Util.b((EventListener) this.target, call);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public Object execute() {
        // Ids 18 and 19 call the store methods directly and return their results; id 20 goes to
        // Uploader.c, and any other id falls to WorkInitializer.a, so for example id 21 runs the
        // work initializer branch.
        switch (this.id) {
            case 18:
                return ((EventStore) this.target).cleanUp();
            case 19:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 20:
                return Uploader.c((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override
    public float getInterpolation(float fraction) {
        // Here the target is a String, passed with the fraction to Transition.d; the float it
        // returns becomes the interpolated value without change.
        return Transition.d((String) this.target, fraction);
    }

    @Override
    public void handle(Provider provider) {
        // Id 25 routes the provider to the native component proxy; any other id treats the target
        // as a remote config listener and calls RemoteConfigDeferredProxy.a.
        switch (this.id) {
            case 25:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    @Override
    public void invoke(int level, String tag, String message) {
        // Level, tag and message reach the activity's onLog unchanged, with the target cast to
        // TmkEngineTestActivity.
        TmkEngineTestActivity.onLog((TmkEngineTestActivity) this.target, level, tag, message);
    }

    @Override
    public void invoke(Object obj) {
        // The event object from the listener set is cast to Player.Listener; id 8 pairs it with a
        // Tracks target, and any other id pairs it with a MediaMetadata target.
        switch (this.id) {
            case 8:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // The two-argument form ignores id and passes the listener and its collected flag set to
        // SimpleBasePlayer.s.
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // The boolean from InputConnectionCompat.a is returned unchanged as the commit result,
        // with the target cast to View.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public void onComplete(Task task) {
        // The completed task and the Flutter MethodChannel.Result target go to
        // InAppReviewPlugin.a.
        InAppReviewPlugin.a((MethodChannel.Result) this.target, task);
    }

    @Override
    public void onServiceQualityEvent(ServiceQualityResult serviceQualityResult) {
        // The target must be a BleLossStatistics instance, passed along with each quality result.
        TranslateExampleActivity.logServiceQuality((BleLossStatistics) this.target, serviceQualityResult);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Converts a microsecond time to a sample number through
        // FlacStreamMetadata.getSampleNumber, so the binary search seeker compares positions in
        // sample units.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    @Override
    public Object then(Task task) {
        // Id 27 goes to SessionReportingCoordinator.b and id 28 to Utils.a with a CountDownLatch
        // target; any other id treats the target as a Runnable and calls CrashlyticsWorker.d,
        // returning its result to the Task chain.
        switch (this.id) {
            case 27:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            case 28:
                return Utils.a((CountDownLatch) this.target, task);
            default:
                return CrashlyticsWorker.d((Runnable) this.target, task);
        }
    }

    @Override
    public boolean run(View view) {
        // The target is a Class array passed with the visited view; the boolean result is returned
        // unchanged to the view visitor.
        return ViewUtils.b((Class[]) this.target, view);
    }

    @Override
    public void run(Canvas canvas) {
        // Id 23 draws through MaskableFrameLayout.b; every other id draws through
        // NavigationView.a, both with the canvas supplied by the caller.
        switch (this.id) {
            case 23:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }
}
