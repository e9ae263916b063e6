/*
 * Binds base_layout_state_view, a FrameLayout root holding the retry, empty, message and loading
 * views. inflate creates the tree and defers to bind. bind resolves six child views by id in a
 * fixed order, stops at the first one missing and reports it by resource name. On success every
 * field is non-null and tied to that one tree.
 */
package com.rendania.upup.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.base.R;

public final class BaseLayoutStateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under its layout name; getRoot returns this same instance.
   */
  @NonNull
  public final FrameLayout flEmptyLayout;

  @NonNull
  public final ConstraintLayout llRetry;

  @NonNull
  public final LinearLayout rlEmptyContainer;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final ImageView vDefIv;

  @NonNull
  public final ImageView vLoadingIv;

  private BaseLayoutStateViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmptyLayout, @NonNull ConstraintLayout llRetry,
      @NonNull LinearLayout rlEmptyContainer, @NonNull TextView tvNoData,
      @NonNull TextView tvRetry, @NonNull ImageView vDefIv, @NonNull ImageView vLoadingIv) {
    this.rootView = rootView;
    this.flEmptyLayout = flEmptyLayout;
    this.llRetry = llRetry;
    this.rlEmptyContainer = rlEmptyContainer;
    this.tvNoData = tvNoData;
    this.tvRetry = tvRetry;
    this.vDefIv = vDefIv;
    this.vLoadingIv = vLoadingIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.base_layout_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutStateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a FrameLayout throws ClassCastException before
      // any child is searched.
      FrameLayout flEmptyLayout = (FrameLayout) rootView;
      id = R.id.ll_retry;
      // The lookup skips the root itself, so every id below must belong to a descendant of the
      // FrameLayout.
      ConstraintLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.rl_empty_container;
      LinearLayout rlEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Order decides only which view the error names. With tv_no_data and vDefIv both absent, the
      // break happens at tv_no_data, the message names that resource, and vDefIv is never
      // searched.
      id = R.id.vDefIv;
      ImageView vDefIv = ViewBindings.findChildViewById(rootView, id);
      if (vDefIv == null) {
        break missingId;
      }

      id = R.id.vLoadingIv;
      ImageView vLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingIv == null) {
        break missingId;
      }

      return new BaseLayoutStateViewBinding((FrameLayout) rootView, flEmptyLayout, llRetry,
          rlEmptyContainer, tvNoData, tvRetry, vDefIv, vLoadingIv);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
