/*
 * Gives typed access to the inflated activity_lingcast_translate layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which rejects a null root, casts it and passes
 * the same object as both the private root returned by getRoot and the public main field, so the
 * two can never differ.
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

public final class ActivityLingcastTranslateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout main;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static ActivityLingcastTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLingcastTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attachment happens in the
        // next step, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_lingcast_translate, parent, false);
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

    private ActivityLingcastTranslateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @NonNull
    public static ActivityLingcastTranslateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new ActivityLingcastTranslateBinding(frameLayout, frameLayout);
    }
}
