/*
 * Gives typed access to the six required views of comm_dialog_new_style, one of them a
 * CommonButton. inflate only creates the layout; bind then finds each child by id in field order
 * and stops with a NullPointerException naming the first one missing. The private constructor
 * stores the views in final fields, so a binding always holds all six.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the views of comm_dialog_new_style: top picture and icon, a title container, content text,
 * confirm button and close icon.
 */
public final class CommDialogNewStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CommonButton, so the button's shapes and text colours come from its commonButton
   * attributes in the layout.
   */
  @NonNull
  public final CommonButton cbConfirm;

  @NonNull
  public final FrameLayout flTitleContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvContent;

  private CommDialogNewStyleBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton cbConfirm, @NonNull FrameLayout flTitleContainer, @NonNull ImageView ivClose, @NonNull ImageView ivTopBg, @NonNull ImageView ivTopIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.flTitleContainer = flTitleContainer;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.ivTopIcon = ivTopIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, so a true
    // flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.comm_dialog_new_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogNewStyleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cb_confirm;
      // findChildViewById looks only below rootView, so an id set on the root itself is not found.
      CommonButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.fl_title_container;
      FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after every lookup, so a root of another type fails
      // with ClassCastException, not with the missing-view error.
      return new CommDialogNewStyleBinding((ConstraintLayout) rootView, cbConfirm, flTitleContainer, ivClose, ivTopBg, ivTopIcon, tvContent);
    }
    // id holds the first failed lookup; with iv_close and tv_content both absent, the message
    // names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
