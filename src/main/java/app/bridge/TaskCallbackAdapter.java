/*
 * Forwards Play services Task callbacks, future resolvers, a scheduler critical section and a
 * success listener to static methods that need a receiver plus two captured values. The
 * constructor stores target, first and second once; each callback casts them to the types its
 * branch expects and appends its own argument last. Only attachCompleter and then read id to
 * choose an implementation, and the other callbacks ignore it.
 */
package app.bridge;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import dev.britannio.in_app_review.InAppReviewPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCallbackAdapter implements OnCompleteListener, CallbackToFutureAdapter.Resolver, Continuation, OnSuccessListener, SynchronizationGuard.CriticalSection {

    // Selects which target method this instance forwards to
    public final int id;
    public final Object target;
    /**
     * Captured arguments passed in this order after the target; their expected types differ per
     * branch, for example DynamicRange and Map for the surface processors or two Tasks for remote
     * config.
     */
    public final Object first;
    public final Object second;

    public TaskCallbackAdapter(Object target, int id, Object first, Object second) {
        this.id = id;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Id 1 selects DefaultSurfaceProcessor.i; any other id selects DualSurfaceProcessor.i,
        // with the same argument order.
        switch (id) {
            case 1:
                return DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.target, (DynamicRange) this.first, (Map) this.second, completer);
            default:
                return DualSurfaceProcessor.i((DualSurfaceProcessor) this.target, (DynamicRange) this.first, (Map) this.second, completer);
        }
    }

    @Override
    public Object execute() {
        // Ignores id; the transport context and event are forwarded with the scheduler target, and
        // the result is returned from the critical section.
        return DefaultScheduler.a((DefaultScheduler) this.target, (TransportContext) this.first, (EventInternal) this.second);
    }

    @Override
    public void onComplete(Task task) {
        InAppReviewPlugin.b((InAppReviewPlugin) this.target, (MethodChannel.Result) this.first, (ReviewManager) this.second, task);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value is cast to ConfigContainer and passed last, after the stored task and
        // subscriber.
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.target, (Task) this.first, (RolloutsStateSubscriber) this.second, (ConfigContainer) obj);
    }

    @Override
    public Object then(Task task) {
        // Id 3 passes the completion source, flag and cancellation source to CrashlyticsTasks.a;
        // id 4 goes to FirebaseRemoteConfig.h and other ids to ConfigRealtimeHttpClient.b, both
        // with two stored Tasks, and the incoming task always comes last.
        switch (id) {
            case 3:
                return CrashlyticsTasks.a((TaskCompletionSource) this.target, (AtomicBoolean) this.first, (CancellationTokenSource) this.second, task);
            case 4:
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.target, (Task) this.first, (Task) this.second, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.target, (Task) this.first, (Task) this.second, task);
        }
    }
}
