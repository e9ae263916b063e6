/*
 * Binds the logo, content text and confirm button of the tips dialog layout. inflate builds the
 * layout and passes its root to bind, which finds the three children by id. bind throws with the
 * resource name of the first one that is absent, in the order cb_confirm, iv_logo, tv_content. The
 * dialog code then fills tvContent and handles taps on cbConfirm through the public fields.
 */
package com.rendania.upup.comm.databinding;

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

import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_tips_dialog: logo, content text and confirm button.
 */
public final class CommTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbConfirm;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  private CommTipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton cbConfirm, @NonNull ImageView ivLogo, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until a dialog or container takes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommTipsDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cb_confirm;
      // The lookup result is cast to CommonButton on assignment, so a view of another class under
      // cb_confirm throws ClassCastException.
      CommonButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout and kept as the value that getRoot returns.
      return new CommTipsDialogBinding((ConstraintLayout) rootView, cbConfirm, ivLogo, tvContent);
    }
    // The message carries the full resource name of the id that was last tried, which is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
