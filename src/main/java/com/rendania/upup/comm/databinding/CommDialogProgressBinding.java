/*
 * Gives typed access to comm_dialog_progress: bind finds the progress text and the ShadowLayout by
 * id and builds the binding only when both are present. Both inflate overloads create the layout
 * and then bind its root; instances come from bind alone, since the constructor is private.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_dialog_progress: the ShadowLayout that takes the loading animation and
 * the progress text.
 */
public final class CommDialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as the library's ShadowLayout, so the view with this id must be of that type or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ShadowLayout vShadowLayout;

  private CommDialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvProgress, @NonNull ShadowLayout vShadowLayout) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.vShadowLayout = vShadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching waits for the addView below and happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // tvProgress is checked before v_shadow_layout, so when both are absent the message names
    // tvProgress.
    missingId: {
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_shadow_layout;
      ShadowLayout vShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (vShadowLayout == null) {
        break missingId;
      }

      return new CommDialogProgressBinding((ConstraintLayout) rootView, tvProgress, vShadowLayout);
    }
    // getResourceName gives the failed id in its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
