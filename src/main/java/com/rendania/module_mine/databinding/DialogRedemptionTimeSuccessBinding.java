/*
 * Binds the redemption-success dialog layout, created through inflate or passed in, and resolves
 * seven required children, among them a nested ConstraintLayout that is separate from the root, a
 * success-time text, and close, confirm and title views. Both inflate overloads delegate to bind,
 * so an instance exists only when every id was found. Otherwise bind throws NullPointerException
 * naming the first id that could not be found.
 */
package com.rendania.module_mine.databinding;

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

import com.rendania.module_mine.R;

public final class DialogRedemptionTimeSuccessBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the given view to ConstraintLayout, so any other type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopImage;

  /**
   * This is a child found by id beneath the root, not the root itself, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mineConstraintlayout;

  @NonNull
  public final ImageView mineImageview;

  @NonNull
  public final TextView tvSuccessTime;

  @NonNull
  public final ImageView vCloseIv;

  @NonNull
  public final TextView vConfirmTv;

  @NonNull
  public final TextView vTitleTv;

  /**
   * Private; called only from bind after every lookup has returned non-null.
   */
  private DialogRedemptionTimeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopImage, @NonNull ConstraintLayout mineConstraintlayout,
      @NonNull ImageView mineImageview, @NonNull TextView tvSuccessTime,
      @NonNull ImageView vCloseIv, @NonNull TextView vConfirmTv, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.ivTopImage = ivTopImage;
    this.mineConstraintlayout = mineConstraintlayout;
    this.mineImageview = mineImageview;
    this.tvSuccessTime = tvSuccessTime;
    this.vCloseIv = vCloseIv;
    this.vConfirmTv = vConfirmTv;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedemptionTimeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedemptionTimeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by addView below instead; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_redemption_time_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedemptionTimeSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in declaration order, and id is set before each one; if tv_success_time is
    // missing, the first three views are found and the error names tv_success_time.
    missingId: {
      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.mine_constraintlayout;
      // The generic lookup casts to the declared field type, so a matching id on a view of another
      // type throws ClassCastException.
      ConstraintLayout mineConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (mineConstraintlayout == null) {
        break missingId;
      }

      id = R.id.mine_imageview;
      ImageView mineImageview = ViewBindings.findChildViewById(rootView, id);
      if (mineImageview == null) {
        break missingId;
      }

      id = R.id.tv_success_time;
      TextView tvSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTime == null) {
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

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      return new DialogRedemptionTimeSuccessBinding((ConstraintLayout) rootView, ivTopImage,
          mineConstraintlayout, mineImageview, tvSuccessTime, vCloseIv, vConfirmTv, vTitleTv);
    }
    // Builds the "package:id/name" text for the first missing id; only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
