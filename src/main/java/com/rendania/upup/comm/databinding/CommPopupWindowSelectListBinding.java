/*
 * Binds the comm_popup_window_select_list layout, exposing its ConstraintLayout root, a
 * RecyclerView and a CardView. inflate creates the tree and passes its root to bind, which
 * requires both children and throws if either id is absent. getRoot is the view to give to
 * whatever container shows the list.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.comm.R;

public final class CommPopupWindowSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets an adapter on mRv, so it shows items only after the caller supplies one.
   */
  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final CardView vContainVc;

  private CommPopupWindowSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRv, @NonNull CardView vContainVc) {
    this.rootView = rootView;
    this.mRv = mRv;
    this.vContainVc = vContainVc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommPopupWindowSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView after
   * inflation.
   */
  @NonNull
  public static CommPopupWindowSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_popup_window_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommPopupWindowSelectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mRv is checked before vContainVc, so when both are missing the message names only mRv. The
    // final cast needs the layout root to be a ConstraintLayout.
    missingId: {
      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.vContainVc;
      CardView vContainVc = ViewBindings.findChildViewById(rootView, id);
      if (vContainVc == null) {
        break missingId;
      }

      return new CommPopupWindowSelectListBinding((ConstraintLayout) rootView, mRv, vContainVc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
