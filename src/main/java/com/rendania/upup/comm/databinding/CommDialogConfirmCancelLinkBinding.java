/*
 * Inflating goes through bind, which looks up each required child by id and only then calls the
 * private constructor, so an instance exists only when all five views were found. The fields are
 * final and set once there, and getRoot returns the same view that bind received.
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

import io.github.armcha.autolink.AutoLinkTextView;
import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_dialog_confirm_cancel_link: title, a content text with links, cancel
 * and confirm texts and a close icon, all required.
 */
public final class CommDialogConfirmCancelLinkBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout whose root has another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vCancelTv;

  @NonNull
  public final ImageView vCloseIv;

  @NonNull
  public final TextView vConfirmTv;

  /**
   * Typed as the library view, so callers reach its API without a cast.
   */
  @NonNull
  public final AutoLinkTextView vContentTv;

  @NonNull
  public final TextView vTitleTv;

  private CommDialogConfirmCancelLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vCancelTv, @NonNull ImageView vCloseIv, @NonNull TextView vConfirmTv, @NonNull AutoLinkTextView vContentTv, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.vCancelTv = vCancelTv;
    this.vCloseIv = vCloseIv;
    this.vConfirmTv = vConfirmTv;
    this.vContentTv = vContentTv;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogConfirmCancelLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogConfirmCancelLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is left to
    // addView below and done only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_dialog_confirm_cancel_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogConfirmCancelLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run in field order and stop at the first absent id: with vCloseIv and vTitleTv
    // both missing, only vCloseIv is named.
    missingId: {
      id = R.id.vCancelTv;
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
      AutoLinkTextView vContentTv = ViewBindings.findChildViewById(rootView, id);
      if (vContentTv == null) {
        break missingId;
      }

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      return new CommDialogConfirmCancelLinkBinding((ConstraintLayout) rootView, vCancelTv, vCloseIv, vConfirmTv, vContentTv, vTitleTv);
    }
    // id still holds the failed lookup's id; getResourceName gives its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
