/*
 * Binds the routes info item layout, whose ConstraintLayout root holds the ivChecked ImageView and
 * the tvRoutes TextView. inflate loads R.layout.translate_layout_routes_info_item, and bind looks
 * up iv_checked and then tv_routes, returning a binding only when both exist.
 */
package com.rendania.module_translate.databinding;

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

import com.rendania.module_translate.R;

public final class TranslateLayoutRoutesInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvRoutes;

  private TranslateLayoutRoutesInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvRoutes) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvRoutes = tvRoutes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateLayoutRoutesInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateLayoutRoutesInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind works on the layout root. When
    // parent is non-null it only supplies layout params, unless attachToParent adds the root to it
    // with addView.
    View root = inflater.inflate(R.layout.translate_layout_routes_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateLayoutRoutesInfoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // In this labeled block, a missing view breaks out with id still set to that view's ID. If
    // iv_checked is found but tv_routes is not, id is R.id.tv_routes when the throw runs.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_routes;
      TextView tvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutes == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new TranslateLayoutRoutesInfoItemBinding((ConstraintLayout) rootView, ivChecked,
          tvRoutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
