/*
 * Inflates or binds the empty_header_4dp layout, whose root must be a LinearLayout, and exposes
 * only that root; both inflate overloads funnel into bind, which wraps the view.
 */
package com.rendania.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendania.module_home.R;

public final class EmptyHeader4dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyHeader4dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHeader4dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHeader4dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params but still returns the
    // inflated root rather than the parent; attaching is then left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_header_4dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHeader4dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyHeader4dpBinding((LinearLayout) rootView);
  }
}
