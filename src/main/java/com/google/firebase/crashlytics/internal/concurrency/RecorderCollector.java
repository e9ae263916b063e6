/*
 * Continuation that, once the task completes, passes the stored callable and the finished task to
 * one of four worker handlers chosen by kind, and returns that handler's result.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * Task continuation that hands the callable and the finished task to a CrashlyticsWorker callback, selected by kind.
 */
public final class RecorderCollector implements Continuation {

    public final Callable<?> callable;

    public final int kind;

    public RecorderCollector(Callable<?> callable, int kind) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Kinds 0, 1 and 2 are matched explicitly. Any other value, such as 3 or -1, uses the
        // fourth handler. Exceptions from a handler propagate out of then.
        switch (kind) {
            case 0:
                return CrashlyticsWorker.b(callable, task);
            case 1:
                return CrashlyticsWorker.g(callable, task);
            case 2:
                return CrashlyticsWorker.a(callable, task);

            default:
                return CrashlyticsWorker.f(callable, task);
        }
    }

}
