/*
 * Binds the gv_filter_image layout, whose root is a SquareRelativeLayout, to typed fields for its
 * image views, a ConstraintLayout, a TextView and a CardView. Inflate creates the tree and bind
 * resolves the six children by ID. The root is also exposed as the public vRoot alongside the
 * private rootView.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.module_mine.ui.widget.SquareRelativeLayout;

public final class GvFilterImageBinding implements ViewBinding {
  /**
   * Holds the SquareRelativeLayout root, so getRoot returns that type.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CardView vCard;

  /**
   * Refers to the same object as rootView. Unlike rootView it is public, so callers can reach the
   * root through a named field as well as through getRoot.
   */
  @NonNull
  public final SquareRelativeLayout vRoot;

  /**
   * Private; bind passes the root twice, once as rootView and once as vRoot.
   */
  private GvFilterImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView ivAddImg, @NonNull ImageView ivDel, @NonNull ConstraintLayout llEmpty,
      @NonNull TextView tvDuration, @NonNull CardView vCard,
      @NonNull SquareRelativeLayout vRoot) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivAddImg = ivAddImg;
    this.ivDel = ivDel;
    this.llEmpty = llEmpty;
    this.tvDuration = tvDuration;
    this.vCard = vCard;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for LayoutParams, suited to callers that attach the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches with addView only on request. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Six child lookups run in declaration order. The first null breaks out with id naming that
    // view, for example R.id.ll_empty when only that view is missing.
    missingId: {
      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.v_card;
      CardView vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      // The lookup helper searches only beneath the root, so the root is never looked up by ID. It
      // is cast directly instead and throws ClassCastException if the layout's root is another
      // class.
      SquareRelativeLayout vRoot = (SquareRelativeLayout) rootView;

      return new GvFilterImageBinding((SquareRelativeLayout) rootView, fiv, ivAddImg, ivDel,
          llEmpty, tvDuration, vCard, vRoot);
    }
    // Reached only through a break, so id always names a child that was absent or null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
