/*
 * Wraps a layout whose root is a single TextView: there are no child views to look up, so bind
 * only checks and casts the root, and getRoot returns that TextView.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendania.module_translate.R;

public final class TranslateDurationTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TranslateDurationTipsLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateDurationTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the TextView's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateDurationTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.translate_duration_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateDurationTipsLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with an exception
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any type other than TextView.
    return new TranslateDurationTipsLayoutBinding((TextView) rootView);
  }
}
