/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry reachable here
 * serves. It keeps the members the app calls: a float is the given layout in its own window,
 * added, resized and removed through WindowManager and found by its tag. Floats appear without
 * animation and aren't dragged.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final Map<String, Shown> FLOATS = new HashMap<>();

    private static final class Shown {
        final WindowManager windowManager;
        final View view;
        final WindowManager.LayoutParams params;

        Shown(WindowManager windowManager, View view, WindowManager.LayoutParams params) {
            this.windowManager = windowManager;
            this.view = view;
            this.params = params;
        }
    }

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean isShow(String tag) {
        Shown f = FLOATS.get(tag);
        return f != null && f.view.getVisibility() == View.VISIBLE;
    }

    public static void dismiss(String tag) {
        dismiss(tag, false);
    }

    /** Removes the float; force only matters for exit animations, which this stand-in has none of. */
    public static void dismiss(String tag, boolean force) {
        Shown f = FLOATS.remove(tag);
        if (f != null) f.windowManager.removeViewImmediate(f.view);
    }

    public static void updateFloatSize(String tag, int width, int height) {
        Shown f = FLOATS.get(tag);
        if (f == null) return;
        f.params.width = width;
        f.params.height = height;
        f.windowManager.updateViewLayout(f.view, f.params);
    }

    public static final class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setAnimator(OnFloatAnimator animator) {
            return this;
        }

        /**
         * Adds the float's window unless one with this tag is shown. Over other apps that needs the
         * overlay permission: without it the settings page for it opens and nothing is shown.
         */
        public void show() {
            String key = tag != null ? tag : activity.getClass().getName();
            if (FLOATS.containsKey(key)) return;
            boolean overlay = showPattern == ShowPattern.ALL_TIME;
            if (overlay && !Settings.canDrawOverlays(activity)) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                return;
            }
            FrameLayout root = new FrameLayout(activity);
            LayoutInflater.from(activity).inflate(layoutId, root, true);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    !overlay ? WindowManager.LayoutParams.TYPE_APPLICATION
                            : Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            params.x = offsetX;
            params.y = offsetY;
            Context owner = overlay ? activity.getApplicationContext() : activity;
            WindowManager windowManager = (WindowManager) owner.getSystemService(Context.WINDOW_SERVICE);
            if (invokeView != null) invokeView.invoke(root);
            windowManager.addView(root, params);
            FLOATS.put(key, new Shown(windowManager, root, params));
        }
    }
}
