/*
 * Binds one selectable row of a list: a ConstraintLayout root with a selection icon and count and
 * price texts. Both inflate overloads route through bind. bind casts the root, then resolves three
 * child IDs in order, returning a full binding or throwing with the first absent ID.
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

public final class MineLayoutFishItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row's root itself, cast once in bind. It refers to the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is a required view, so it is always present in a bound row. How selection is shown is
   * left to the caller.
   */
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvFishCount;

  @NonNull
  public final TextView tvFishPrice;

  private MineLayoutFishItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivSelected,
      @NonNull TextView tvFishCount, @NonNull TextView tvFishPrice) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSelected = ivSelected;
    this.tvFishCount = tvFishCount;
    this.tvFishPrice = tvFishPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutFishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutFishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the row take the parent's
    // layout params while inflate still returns the row root.
    View root = inflater.inflate(R.layout.mine_layout_fish_item, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutFishItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_fish_count;
      TextView tvFishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFishCount == null) {
        break missingId;
      }

      id = R.id.tv_fish_price;
      TextView tvFishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFishPrice == null) {
        break missingId;
      }

      // The root is passed as both rootView and clRoot, so the two fields always refer to the same
      // view.
      return new MineLayoutFishItemBinding((ConstraintLayout) rootView, clRoot, ivSelected,
          tvFishCount, tvFishPrice);
    }
    // Example: if tv_fish_count is absent, iv_selected has already been found, id holds
    // R.id.tv_fish_count, and tv_fish_price is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
