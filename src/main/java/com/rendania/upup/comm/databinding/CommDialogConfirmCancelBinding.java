/*
 * Gives typed access to the views of the comm_dialog_confirm_cancel layout, which add a cancel
 * text and a ScrollView to the confirm dialog views. inflate builds the view tree and calls bind.
 * bind looks up six ids in turn, then constructs the binding from the cast root and the found
 * views. If a lookup fails, the labelled block is left early and an exception names that id. A
 * caller therefore either gets every reference or none.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.comm.R;

public final class CommDialogConfirmCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vCancelTv;

  @NonNull
  public final ImageView vCloseIv;

  @NonNull
  public final TextView vConfirmTv;

  @NonNull
  public final TextView vContentTv;

  /**
   * Bound as its own field; vContentTv is looked up independently, so whether the content sits
   * inside this scroll view is decided by the layout, not here.
   */
  @NonNull
  public final ScrollView vScrollView;

  @NonNull
  public final TextView vTitleTv;

  /**
   * Called only from bind once all six views are found; the TextView parameters must keep this
   * order, since a swap would still compile.
   */
  private CommDialogConfirmCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vCancelTv, @NonNull ImageView vCloseIv, @NonNull TextView vConfirmTv,
      @NonNull TextView vContentTv, @NonNull ScrollView vScrollView, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.vCancelTv = vCancelTv;
    this.vCloseIv = vCloseIv;
    this.vConfirmTv = vConfirmTv;
    this.vContentTv = vContentTv;
    this.vScrollView = vScrollView;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so only the root's own size and children are set
    // by the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogConfirmCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.comm_dialog_confirm_cancel, parent, false);
    // attachToParent true requires a non-null parent; the view is added before bind runs, so a
    // bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogConfirmCancelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookup order follows the field order, so with both vConfirmTv and vTitleTv missing the
    // message names vConfirmTv and vTitleTv is never checked.
    missingId: {
      id = R.id.vCancelTv;
      TextView vCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (vCancelTv == null) {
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

      id = R.id.vContentTv;
      TextView vContentTv = ViewBindings.findChildViewById(rootView, id);
      if (vContentTv == null) {
        break missingId;
      }

      id = R.id.vScrollView;
      ScrollView vScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vScrollView == null) {
        break missingId;
      }

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new CommDialogConfirmCancelBinding((ConstraintLayout) rootView, vCancelTv, vCloseIv,
          vConfirmTv, vContentTv, vScrollView, vTitleTv);
    }
    // id still holds the id of the failed lookup, and getResourceName renders it as a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
