/*
 * Binds the comm_dialog layout, which has a title, a content text and two buttons, to typed
 * fields. inflate creates the view tree and hands its root to bind. bind looks up all four views
 * in turn and builds the binding only when every one is found; otherwise it throws, naming the
 * first missing id. getRoot returns the ConstraintLayout to place in a dialog window.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.comm.R;

public final class CommDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button vCancelBtn;

  @NonNull
  public final Button vConfimBtn;

  @NonNull
  public final TextView vContentTv;

  @NonNull
  public final TextView vTitle;

  private CommDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button vCancelBtn,
      @NonNull Button vConfimBtn, @NonNull TextView vContentTv, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.vCancelBtn = vCancelBtn;
    this.vConfimBtn = vConfimBtn;
    this.vContentTv = vContentTv;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static CommDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all lookups pass.
   */
  @NonNull
  public static CommDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed;
      // if vContentTv is missing, the exception reads Missing required view with ID: followed by a
      // resource name ending in id/vContentTv.
      id = R.id.vCancelBtn;
      Button vCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (vCancelBtn == null) {
        break missingId;
      }

      id = R.id.vConfimBtn;
      Button vConfimBtn = ViewBindings.findChildViewById(rootView, id);
      if (vConfimBtn == null) {
        break missingId;
      }

      id = R.id.vContentTv;
      TextView vContentTv = ViewBindings.findChildViewById(rootView, id);
      if (vContentTv == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new CommDialogBinding((ConstraintLayout) rootView, vCancelBtn, vConfimBtn, vContentTv,
          vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
