/*
 * Gives typed access to comm_dialog_tips: bind looks up the content text, sure button and title by
 * id, in that order, and builds the binding only if all three are found, else throws naming the
 * first missing one. Both inflate overloads end in bind.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_dialog_tips: title, content text and sure button.
 */
public final class CommDialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vContentTv;

  /**
   * The view with id vSureBtn must be a Button; any other type fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final Button vSureBtn;

  @NonNull
  public final TextView vTitleTv;

  private CommDialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vContentTv, @NonNull Button vSureBtn, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.vContentTv = vContentTv;
    this.vSureBtn = vSureBtn;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_dialog_tips, parent, false);
    if (attachToParent) {
      // Attached only on request, with the layout params derived from parent; attachToParent true
      // with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.vContentTv;
      TextView vContentTv = ViewBindings.findChildViewById(rootView, id);
      if (vContentTv == null) {
        break missingId;
      }

      id = R.id.vSureBtn;
      Button vSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (vSureBtn == null) {
        break missingId;
      }

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass.
      return new CommDialogTipsBinding((ConstraintLayout) rootView, vContentTv, vSureBtn, vTitleTv);
    }
    // getResourceName gives the failed id's full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
