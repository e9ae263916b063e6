/*
 * Binds the views of the mine_layout_pay_item layout. The static inflate methods build the view
 * tree and pass it to bind. bind looks up five TextViews by id and only then calls the private
 * constructor, so every field of a returned instance is non-null. The root ConstraintLayout is
 * also clRoot, so getRoot() and clRoot return the same object.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;

public final class MineLayoutPayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvOriPrice;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPriceFish;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvSubTitle;

  private MineLayoutPayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvOriPrice, @NonNull TextView tvPaid,
      @NonNull TextView tvPriceFish, @NonNull TextView tvPriceMonth, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvOriPrice = tvOriPrice;
    this.tvPaid = tvPaid;
    this.tvPriceFish = tvPriceFish;
    this.tvPriceMonth = tvPriceMonth;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies the root's LayoutParams and
    // the addView below does the attaching. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_layout_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutPayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The layout's root is itself clRoot. The cast throws ClassCastException if that root is not
      // a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_ori_price;
      // Lookups run in this order and stop at the first absent view, so only that id is reported
      // even when several views are missing.
      TextView tvOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPrice == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_price_fish;
      TextView tvPriceFish = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFish == null) {
        break missingId;
      }

      id = R.id.tv_price_month;
      TextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new MineLayoutPayItemBinding((ConstraintLayout) rootView, clRoot, tvOriPrice, tvPaid,
          tvPriceFish, tvPriceMonth, tvSubTitle);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing tv_paid
    // gives "Missing required view with ID: <package>:id/tv_paid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
