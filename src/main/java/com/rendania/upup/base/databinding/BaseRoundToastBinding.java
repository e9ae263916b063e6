/*
 * Binds base_round_toast. inflate creates a tree rooted in a ConstraintLayout, and bind resolves
 * the single message TextView, either returning a binding or throwing when that view is absent.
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

public final class BaseRoundToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vMsgTv;

  private BaseRoundToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vMsgTv) {
    this.rootView = rootView;
    this.vMsgTv = vMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRoundToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRoundToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_round_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRoundToastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.vMsgTv;
      // The lookup skips the root itself, so vMsgTv must be a descendant of the ConstraintLayout,
      // not the root.
      TextView vMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (vMsgTv == null) {
        break missingId;
      }

      return new BaseRoundToastBinding((ConstraintLayout) rootView, vMsgTv);
    }
    // When vMsgTv is missing, id still holds R.id.vMsgTv, so the thrown message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
