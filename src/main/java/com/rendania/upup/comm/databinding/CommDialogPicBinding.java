/*
 * Gives typed access to comm_dialog_pic: bind finds the intro text and the sure button by id, in
 * that order, and builds the binding only when both exist. Both inflate overloads create the
 * layout and then call bind on its root.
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
 * Holds the views of comm_dialog_pic: the intro text and the sure button.
 */
public final class CommDialogPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntro;

  /**
   * The view with id vSureBtn must be a Button; any other view type fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final Button vSureBtn;

  private CommDialogPicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIntro, @NonNull Button vSureBtn) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
    this.vSureBtn = vSureBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comm_dialog_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogPicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // tv_intro is checked first, so if both views are absent the error names tv_intro.
      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.vSureBtn;
      Button vSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (vSureBtn == null) {
        break missingId;
      }

      return new CommDialogPicBinding((ConstraintLayout) rootView, tvIntro, vSureBtn);
    }
    // getResourceName gives the failed id's full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
