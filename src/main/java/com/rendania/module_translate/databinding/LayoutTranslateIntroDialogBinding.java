/*
 * Binds the views of the translate intro dialog layout to typed, final fields. Either inflate
 * method builds R.layout.layout_translate_intro_dialog and hands the root to bind. bind finds each
 * required child by id and passes them all, with the ConstraintLayout root, to the private
 * constructor. The holder is filled once and never searches the tree again, so it always refers to
 * the views found at bind time.
 */
package com.rendania.module_translate.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.rendania.module_translate.R;
import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.widget.DotsIndicatorView;

public final class LayoutTranslateIntroDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DotsIndicatorView vp2Indicator;

  @NonNull
  public final ViewPager2 vpTranslateIntro;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the tree.
   */
  private LayoutTranslateIntroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton cbConfirm, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull DotsIndicatorView vp2Indicator, @NonNull ViewPager2 vpTranslateIntro) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.vp2Indicator = vp2Indicator;
    this.vpTranslateIntro = vpTranslateIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML have no container to resolve
    // against, so callers that need them should pass a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout params; attaching
    // happens on the next lines. Passing attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.layout_translate_intro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateIntroDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If a view is missing, the code breaks out of this labeled block while id still holds that
    // view's id; reaching the return means all five were found. Lookups run in field order, so
    // when cb_confirm and tv_title are both absent, the message names cb_confirm.
    missingId: {
      id = R.id.cb_confirm;
      CommonButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2_indicator;
      DotsIndicatorView vp2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (vp2Indicator == null) {
        break missingId;
      }

      id = R.id.vp_translate_intro;
      ViewPager2 vpTranslateIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpTranslateIntro == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTranslateIntroDialogBinding((ConstraintLayout) rootView, cbConfirm, ivClose,
          tvTitle, vp2Indicator, vpTranslateIntro);
    }
    // getResourceName turns the int id into its package:type/name string for the message, and it
    // throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
