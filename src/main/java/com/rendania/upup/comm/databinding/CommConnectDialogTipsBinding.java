/*
 * Binds the five child views of the comm_connect_dialog_tips layout, one of them a Lottie
 * animation view, to final fields of one object. inflate builds the view tree and passes its root
 * to bind. bind checks the ids in a fixed order and either returns a complete binding or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, because bind casts
 * it before constructing the binding.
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
import com.rendania.upup.comm.R;

public final class CommConnectDialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The lookup result is assigned to this type, so the layout must declare a LottieAnimationView
   * or a subclass under lottie_intro, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieIntro;

  @NonNull
  public final TextView tvTipsInfo;

  /**
   * Typed as a plain Button, so any Button subclass the inflater creates for vSureBtn fits this
   * field.
   */
  @NonNull
  public final Button vSureBtn;

  @NonNull
  public final TextView vTitleTv;

  private CommConnectDialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieIntro,
      @NonNull TextView tvTipsInfo, @NonNull Button vSureBtn, @NonNull TextView vTitleTv) {
    // Only bind calls this constructor, after all five lookups have returned non-null views.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lottieIntro = lottieIntro;
    this.tvTipsInfo = tvTipsInfo;
    this.vSureBtn = vSureBtn;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommConnectDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommConnectDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached while still letting parent shape
    // its layout parameters.
    View root = inflater.inflate(R.layout.comm_connect_dialog_tips, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommConnectDialogTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // For example, with iv_close absent, the first check breaks out at once, so the message names
    // iv_close and the later ids are never looked up.
    missingId: {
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

      id = R.id.tv_tips_info;
      TextView tvTipsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInfo == null) {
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

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new CommConnectDialogTipsBinding((ConstraintLayout) rootView, ivClose, lottieIntro,
          tvTipsInfo, vSureBtn, vTitleTv);
    }
    // getResourceName turns the id left over from the failed lookup into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
