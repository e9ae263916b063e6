/*
 * Binds the views of the redeem-code dialog layout to typed fields. inflate builds the layout, and
 * bind finds six children by id in a fixed order, throwing at the first one that is absent. After
 * that, the dialog code reads the input, the failure text and the buttons straight from the public
 * fields, and the root is the ConstraintLayout returned by getRoot.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rendania.upup.comm.edittext.XEditText;
import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_intro_dialog_tips (the redeem-code dialog): title, animation, code
 * input, failure text, sure button and close icon.
 */
public final class CommIntroDialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieIntro;

  @NonNull
  public final TextView tvRedeemFail;

  @NonNull
  public final Button vSureBtn;

  @NonNull
  public final TextView vTitleTv;

  private CommIntroDialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull XEditText etCode, @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieIntro, @NonNull TextView tvRedeemFail, @NonNull Button vSureBtn, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.lottieIntro = lottieIntro;
    this.tvRedeemFail = tvRedeemFail;
    this.vSureBtn = vSureBtn;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommIntroDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached and the XML's layout params are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommIntroDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done by the addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_intro_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommIntroDialogTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.et_code;
      // The generic result is cast when it is assigned. A view of another class under et_code
      // throws ClassCastException instead of the missing-view error.
      XEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_intro;
      LottieAnimationView lottieIntro = ViewBindings.findChildViewById(rootView, id);
      if (lottieIntro == null) {
        break missingId;
      }

      id = R.id.tv_redeem_fail;
      TextView tvRedeemFail = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemFail == null) {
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

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CommIntroDialogTipsBinding((ConstraintLayout) rootView, etCode, ivClose, lottieIntro, tvRedeemFail, vSureBtn, vTitleTv);
    }
    // getResourceName turns the int id into the package:type/name text used in the message. It
    // runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
