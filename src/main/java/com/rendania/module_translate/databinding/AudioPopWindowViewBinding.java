/*
 * Binds the audio_pop_window_view layout, a LinearLayout root with one required ImageView, close,
 * into typed fields. inflate builds the tree and passes it to bind, which looks up close and
 * creates the binding only when it is found; otherwise bind throws an error naming the missing id.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_translate.R;

public final class AudioPopWindowViewBinding implements ViewBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static AudioPopWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioPopWindowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachToParent alone decides the addView below; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.audio_pop_window_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private AudioPopWindowViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close) {
        this.rootView = rootView;
        this.close = close;
    }

    @NonNull
    public static AudioPopWindowViewBinding bind(@NonNull View rootView) {
        // The id is held in a variable so the error path below names exactly the id that was
        // searched.
        int viewId = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (close != null) {
            // The root is cast to LinearLayout only once close is found; another root type throws
            // ClassCastException here.
            return new AudioPopWindowViewBinding((LinearLayout) rootView, close);
        }
        // Reached only when close is missing; getResourceName gives the full package:id/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
