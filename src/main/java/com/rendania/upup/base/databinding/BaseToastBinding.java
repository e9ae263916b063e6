/*
 * Binds base_toast in the same shape as the round toast binding. There is a ConstraintLayout root
 * and one message TextView found by id, created through inflate and then bind.
 */
package com.rendania.upup.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.base.R;

public final class BaseToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vMsgTv;

  /**
   * Private, so instances come only from bind, which supplies both references only after checking
   * the TextView was found.
   */
  private BaseToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vMsgTv) {
    this.rootView = rootView;
    this.vMsgTv = vMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params. With true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.base_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.vMsgTv;
      // Only descendants of the root are searched. A null result breaks out with id still set to
      // R.id.vMsgTv.
      TextView vMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (vMsgTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A layout with another root type throws
      // ClassCastException here, after the text view was found.
      return new BaseToastBinding((ConstraintLayout) rootView, vMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
