/*
 * Binds base_include_status_layout, whose root view is itself the StateLayout, so no child lookup
 * is needed. inflate builds the tree, and bind only checks the root and casts it.
 */
package com.rendania.upup.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendania.upup.base.R;
import com.rendania.upup.base.widget.StateLayout;

public final class BaseIncludeStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout vStateLayout;

  private BaseIncludeStatusLayoutBinding(@NonNull StateLayout rootView,
      @NonNull StateLayout vStateLayout) {
    this.rootView = rootView;
    this.vStateLayout = vStateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseIncludeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseIncludeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_include_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseIncludeStatusLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from holding null
    // views. It throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vStateLayout and getRoot return the same object. A root of another type throws
    // ClassCastException.
    StateLayout vStateLayout = (StateLayout) rootView;

    return new BaseIncludeStatusLayoutBinding((StateLayout) rootView, vStateLayout);
  }
}
