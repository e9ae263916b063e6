/*
 * Binds the item_model_option layout, a ConstraintLayout row with two ImageViews and three
 * TextViews, each held as a public field. The inflate overloads build the tree and pass it to
 * bind, which looks up each child by ID and returns a binding only if every one is present, else
 * throws a NullPointerException naming the first one missing. The dialog binding in this package
 * also calls bind on rows already inside its layout.
 */
package com.rendania.module_home.databinding;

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

import com.rendania.module_home.R;

public final class ItemModelOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView icon;

  /**
   * modelOptionContainer is not a child but the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout modelOptionContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPro;

  private ItemModelOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView icon, @NonNull ConstraintLayout modelOptionContainer,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.icon = icon;
    this.modelOptionContainer = modelOptionContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row's root comes back even when a parent is given;
    // attaching afterward requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_model_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup stores its ID in id before searching, so after a break the code below knows
    // which view was missing; checks run in the order checkIcon, icon, subtitle, title, tv_pro and
    // stop at the first absent one.
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: the container is the root, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout modelOptionContainer = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      return new ItemModelOptionBinding((ConstraintLayout) rootView, checkIcon, icon,
          modelOptionContainer, subtitle, title, tvPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
