/*
 * Routes an owner's lifecycle events to an AutoRegisterNetListener: resume calls register, pause
 * calls unregister, destroy calls clean, and all other events do nothing. When a MethodCallsLogger
 * is given, each call runs only if the logger approves it, so one method is not run twice for the
 * same event.
 */
package com.rendania.upup.base.listener.network;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AutoRegisterNetListener_LifecycleAdapter implements GeneratedAdapter {

    public final AutoRegisterNetListener listener;

    public AutoRegisterNetListener_LifecycleAdapter(AutoRegisterNetListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass does nothing here; only the event-specific pass dispatches.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Call type 1 marks a method that takes no arguments, as register does here.
            if (!hasLogger || logger.approveCall("register", 1)) {
                listener.register();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("unregister", 1)) {
                listener.unregister();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("clean", 1)) {
                listener.clean();
            }
            return;
        }
    }
}
