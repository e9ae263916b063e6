/*
 * Wraps the translate_layout_routes_info_item layout, a ConstraintLayout holding the ImageView
 * ivChecked and the TextView tvRoutes. The inflate overloads inflate the layout and pass the root
 * to bind, which finds both children by id and throws at once, naming the first one that is
 * absent.
 */
package co.rendania.module_translate.databinding;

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

import co.rendania.module_translate.R;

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
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.translate_layout_routes_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateLayoutRoutesInfoItemBinding bind(@NonNull View rootView) {
    // The two lookups run in order with id updated before each, so a break out of missingId leaves
    // id holding the child that was missing; if both exist the method returns inside the block and
    // the throw is never reached.
    int id;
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

      return new TranslateLayoutRoutesInfoItemBinding((ConstraintLayout) rootView, ivChecked,
          tvRoutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
