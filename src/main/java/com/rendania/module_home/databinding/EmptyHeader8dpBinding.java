/*
 * Gives typed access to the root LinearLayout of the empty_header_8dp layout; callers either
 * inflate it, optionally adding it to a parent, or bind an existing view, and every path ends in
 * bind.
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

public final class EmptyHeader8dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyHeader8dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHeader8dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHeader8dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root the inflated view,
    // while parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.empty_header_8dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHeader8dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyHeader8dpBinding((LinearLayout) rootView);
  }
}
