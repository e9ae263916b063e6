/*
 * Binds base_warn_toast, a ConstraintLayout root with a message TextView and a warning ImageView.
 * inflate builds the tree, and bind checks both ids in order, returning a binding only when both
 * are present.
 */
package com.rendania.upup.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.base.R;

public final class BaseWarnToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vMsgTv;

  @NonNull
  public final ImageView vWarnImage;

  private BaseWarnToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vMsgTv,
      @NonNull ImageView vWarnImage) {
    this.rootView = rootView;
    this.vMsgTv = vMsgTv;
    this.vWarnImage = vWarnImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWarnToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWarnToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_warn_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWarnToastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.vMsgTv;
      // The search covers descendants of the root only, so the root itself cannot serve as vMsgTv.
      TextView vMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (vMsgTv == null) {
        break missingId;
      }

      // Reached only when vMsgTv exists. If both views are absent, the error names vMsgTv, not
      // vWarnImage.
      id = R.id.vWarnImage;
      ImageView vWarnImage = ViewBindings.findChildViewById(rootView, id);
      if (vWarnImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // lookups succeeded.
      return new BaseWarnToastBinding((ConstraintLayout) rootView, vMsgTv, vWarnImage);
    }
    // id holds whichever lookup failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
