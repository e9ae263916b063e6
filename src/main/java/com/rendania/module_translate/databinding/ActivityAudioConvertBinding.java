/*
 * Wraps the inflated activity_audio_convert layout, whose root is a FrameLayout, so callers reach
 * it through a typed field instead of a lookup. The inflate overloads build the view tree and pass
 * it to bind, which checks for null, casts the root and stores it twice: as the private root that
 * getRoot returns and as the public main field, so both always refer to the same view.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendania.module_translate.R;

public final class ActivityAudioConvertBinding implements ViewBinding {
    @NonNull
    public final FrameLayout main;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static ActivityAudioConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view below lets parent still supply
        // layout params while attachToParent alone decides attachment; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_audio_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityAudioConvertBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @NonNull
    public static ActivityAudioConvertBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout fails here with ClassCastException, after the null
        // check has passed.
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new ActivityAudioConvertBinding(frameLayout, frameLayout);
    }
}
