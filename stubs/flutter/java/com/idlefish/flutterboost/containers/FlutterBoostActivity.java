/*
 * Part of the flutter_boost stand-in (see com.idlefish.flutterboost.FlutterBoost): the activity that
 * hosts one Flutter page, shown as a placeholder naming the page and its arguments.
 */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

/**
 * A plain Activity here, whereas flutter_boost's FlutterBoostActivity is a FlutterActivity that
 * renders the page on the cached engine.
 */
public class FlutterBoostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only the url and params extras are read; the background mode, engine flag and unique id
        // that the builder puts in change nothing here.
        setContentView(FlutterPagePlaceholder.create(this, intent.getStringExtra(FlutterPagePlaceholder.EXTRA_URL),
                (Map<?, ?>) intent.getSerializableExtra(FlutterPagePlaceholder.EXTRA_URL_PARAMS)));
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;

        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;

        private boolean destroyEngineWithActivity;

        private String uniqueId;

        private String url;

        private HashMap<String, Object> urlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.urlParams = params == null ? null : new HashMap<>(params);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra("background_mode", backgroundMode.name())
                    .putExtra("destroy_engine_with_activity", destroyEngineWithActivity)
                    .putExtra("unique_id", uniqueId)
                    .putExtra(FlutterPagePlaceholder.EXTRA_URL, url)
                    .putExtra(FlutterPagePlaceholder.EXTRA_URL_PARAMS, (Serializable) urlParams);
        }
    }
}
