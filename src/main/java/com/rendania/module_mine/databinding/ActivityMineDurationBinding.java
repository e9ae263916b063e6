/*
 * Binds the activity_mine_duration layout's RecyclerView, ToolbarView and three TextViews to final
 * fields. Inflation and direct binding both go through bind. bind looks up the five ids in order
 * and creates the instance only when all are present, so callers never see a null field. The first
 * id that is missing is reported through a NullPointerException carrying its resource name.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.upup.comm.widget.ToolbarView;

public final class ActivityMineDurationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout with a different
   * root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDurationData;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvEmptyPlaceholder;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvExpireTips;

  private ActivityMineDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDurationData, @NonNull ToolbarView toolbar,
      @NonNull TextView tvEmptyPlaceholder, @NonNull TextView tvEmptyTips,
      @NonNull TextView tvExpireTips) {
    this.rootView = rootView;
    this.rvDurationData = rvDurationData;
    this.toolbar = toolbar;
    this.tvEmptyPlaceholder = tvEmptyPlaceholder;
    this.tvEmptyTips = tvEmptyTips;
    this.tvExpireTips = tvExpireTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is not attached and gets no container layout parameters; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the view is added here
    // afterwards when asked. That step needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_mine_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDurationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error code after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.rv_duration_data;
      // findChildViewById searches below rootView. A null result sends control straight to the
      // throw, and the later ids are never checked.
      RecyclerView rvDurationData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDurationData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is looked up under the same name as in activity_duration_details. Each binding
      // searches only its own root, so the two never interfere.
      id = R.id.tv_empty_placeholder;
      TextView tvEmptyPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_expire_tips;
      TextView tvExpireTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTips == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. Argument order must match the
      // constructor's parameters.
      return new ActivityMineDurationBinding((ConstraintLayout) rootView, rvDurationData, toolbar,
          tvEmptyPlaceholder, tvEmptyTips, tvExpireTips);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in lookup order rather than all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
