/*
 * Stand-in for flutter_boost (com.idlefish.flutterboost), the host of the app's Flutter pages: it
 * needs the Flutter engine, a renderer that can't be had here, and the app's Dart module isn't in
 * the tree. The stand-in keeps the native side's work: the delegate that opens pages, the current
 * activity, the event listeners by key and one engine whose method channels native code answers.
 * A Flutter page shows as a placeholder naming its page and arguments (containers/).
 * The Dart side is absent, so a caller plays it: sendEventToNative delivers an event to the native
 * listeners of a key, eventsSentToFlutter reads back what native sent to Flutter, and
 * getEngine().getDartExecutor().callFromDart calls a method channel and gets the native result.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterBoost {
    private static final String ENGINE_ID = "flutter_boost_default_engine";

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;

    private FlutterEngine engine;

    private Activity currentActivity;

    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    private final List<Map.Entry<String, Map<String, Object>>> sentToFlutter = new ArrayList<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        this.engine = new FlutterEngine(application);
        FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
        listeners.clear();
        sentToFlutter.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
        if (callback != null) callback.onStart(engine);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    /** Opens a Flutter page: the app's delegate starts its container. */
    public void open(FlutterBoostRouteOptions options) {
        delegate.pushFlutterRoute(options);
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> forKey = listeners.get(key);
            if (forKey == null) listeners.put(key, forKey = new ArrayList<>());
            forKey.add(listener);
        }
        return () -> {
            synchronized (listeners) {
                List<EventListener> forKey = listeners.get(key);
                if (forKey != null) forKey.remove(listener);
            }
        };
    }

    /** Native sends an event to the Flutter side: kept for eventsSentToFlutter. */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
        synchronized (sentToFlutter) {
            sentToFlutter.add(new AbstractMap.SimpleImmutableEntry<>(key, args));
        }
    }

    /** For a caller playing the Dart side: delivers an event to the native listeners of [key]. */
    public void sendEventToNative(String key, Map<String, Object> args) {
        List<EventListener> forKey;
        synchronized (listeners) {
            forKey = new ArrayList<>(listeners.containsKey(key) ? listeners.get(key) : Collections.emptyList());
        }
        for (EventListener listener : forKey) listener.onEvent(key, args);
    }

    /** For a caller playing the Dart side: the events native sent to Flutter, oldest first. */
    public List<Map.Entry<String, Map<String, Object>>> eventsSentToFlutter() {
        synchronized (sentToFlutter) {
            return new ArrayList<>(sentToFlutter);
        }
    }
}
