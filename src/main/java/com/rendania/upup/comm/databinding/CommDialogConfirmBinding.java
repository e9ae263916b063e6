/*
 * Gives typed access to the four child views of the comm_dialog_confirm layout through final
 * fields. An inflate overload builds the view tree and hands its root to bind, or a caller can
 * pass an existing root to bind directly. bind looks up each id in a fixed order and throws,
 * naming the first one missing, so a returned binding always has every field set.
 */
package com.rendania.upup.comm.databinding;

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

import com.rendania.upup.comm.R;

public final class CommDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vCloseIv;

  @NonNull
  public final TextView vConfirmTv;

  @NonNull
  public final TextView vContentTv;

  @NonNull
  public final TextView vTitleTv;

  /**
   * Only bind calls this; because several parameters share the TextView type, passing arguments in
   * the wrong order would still compile and silently attach the wrong view to a field.
   */
  private CommDialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vCloseIv,
      @NonNull TextView vConfirmTv, @NonNull TextView vContentTv, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.vCloseIv = vCloseIv;
    this.vConfirmTv = vConfirmTv;
    this.vContentTv = vContentTv;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_dialog_confirm, parent, false);
    // attachToParent true requires a non-null parent; the root is added before bind verifies the
    // ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Ids are checked as vCloseIv, vConfirmTv, vContentTv, vTitleTv; if both vContentTv and
    // vTitleTv are absent, the message names vContentTv, since the scan stops there.
    missingId: {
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

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new CommDialogConfirmBinding((ConstraintLayout) rootView, vCloseIv, vConfirmTv,
          vContentTv, vTitleTv);
    }
    // Only reached by a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
