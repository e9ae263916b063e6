/*
 * Gives typed access to the four required children of comm_dialog_confirm_cancel_no_title. Both
 * inflate overloads end in bind, which fails fast with the id of the first child it cannot find;
 * otherwise it hands all the views to the private constructor, whose final fields never change
 * afterwards.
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

import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_dialog_confirm_cancel_no_title: content, cancel and confirm texts and a
 * close icon, all required.
 */
public final class CommDialogConfirmCancelNoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vCancelTv;

  @NonNull
  public final ImageView vCloseIv;

  @NonNull
  public final TextView vConfirmTv;

  @NonNull
  public final TextView vContentTv;

  private CommDialogConfirmCancelNoTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vCancelTv, @NonNull ImageView vCloseIv, @NonNull TextView vConfirmTv, @NonNull TextView vContentTv) {
    this.rootView = rootView;
    this.vCancelTv = vCancelTv;
    this.vCloseIv = vCloseIv;
    this.vConfirmTv = vConfirmTv;
    this.vContentTv = vContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogConfirmCancelNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogConfirmCancelNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_dialog_confirm_cancel_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogConfirmCancelNoTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checked in this order, so with vCancelTv and vContentTv both absent the error names
    // vCancelTv.
    missingId: {
      id = R.id.vCancelTv;
      // findChildViewById searches the views below rootView, not rootView itself; a rootView that
      // is not a ViewGroup finds nothing and fails here on vCancelTv.
      TextView vCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (vCancelTv == null) {
        break missingId;
      }

      id = R.id.vCloseIv;
      ImageView vCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (vCloseIv == null) {
        break missingId;
      }

      id = R.id.vConfirmTv;
      TextView vConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmTv == null) {
        break missingId;
      }

      id = R.id.vContentTv;
      TextView vContentTv = ViewBindings.findChildViewById(rootView, id);
      if (vContentTv == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast of the root to ConstraintLayout
      // comes after them.
      return new CommDialogConfirmCancelNoTitleBinding((ConstraintLayout) rootView, vCancelTv, vCloseIv, vConfirmTv, vContentTv);
    }
    // getResourceName turns the failed id into its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
