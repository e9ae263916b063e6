/*
 * Gives typed access to the twelve child views of the fragment_bottom_recharge layout: a confirm
 * button, a RecyclerView, two radio buttons inside a RadioGroup, an AutoLinkTextView and several
 * text and image views. Both inflate overloads create the tree and delegate to bind. Bind looks up
 * each child by ID, in declaration order, and builds the instance only when all of them exist.
 * Otherwise it reports the first missing ID. Nothing is stored beyond the view references fixed at
 * construction.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.upup.comm.button.CommonButton;

import io.github.armcha.autolink.AutoLinkTextView;

public final class FragmentBottomRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbConfirm;

  /**
   * Typed as ConstraintLayout in this layout, so the view at cl_text_content here must be that
   * class. The cast at the assignment in bind enforces it.
   */
  @NonNull
  public final ConstraintLayout clTextContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioGroup mineRadiogroup;

  /**
   * Declared as plain View, so any view class at mine_view satisfies the lookup.
   */
  @NonNull
  public final View mineView;

  @NonNull
  public final RadioButton radioGooglePay;

  @NonNull
  public final RadioButton radioWeChatPay;

  @NonNull
  public final RecyclerView rvRechargeData;

  @NonNull
  public final TextView tvFishCurrent;

  /**
   * Comes from the io.github.armcha.autolink library. The layout must use this class at
   * tv_recharge_tips, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoLinkTextView tvRechargeTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes every argument only after confirming it is non-null.
   */
  private FragmentBottomRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton cbConfirm, @NonNull ConstraintLayout clTextContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull RadioGroup mineRadiogroup,
      @NonNull View mineView, @NonNull RadioButton radioGooglePay,
      @NonNull RadioButton radioWeChatPay, @NonNull RecyclerView rvRechargeData,
      @NonNull TextView tvFishCurrent, @NonNull AutoLinkTextView tvRechargeTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.clTextContent = clTextContent;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.mineRadiogroup = mineRadiogroup;
    this.mineView = mineView;
    this.radioGooglePay = radioGooglePay;
    this.radioWeChatPay = radioWeChatPay;
    this.rvRechargeData = rvRechargeData;
    this.tvFishCurrent = tvFishCurrent;
    this.tvRechargeTips = tvRechargeTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentBottomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating a detached tree, for example for a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attaching happens separately, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first null ends the search. If both radio_google_pay and
    // tv_title were absent, only radio_google_pay would be reported, because the break happens
    // before tv_title is tried.
    missingId: {
      id = R.id.cb_confirm;
      CommonButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.cl_text_content;
      ConstraintLayout clTextContent = ViewBindings.findChildViewById(rootView, id);
      if (clTextContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mine_radiogroup;
      RadioGroup mineRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (mineRadiogroup == null) {
        break missingId;
      }

      id = R.id.mine_view;
      View mineView = ViewBindings.findChildViewById(rootView, id);
      if (mineView == null) {
        break missingId;
      }

      id = R.id.radio_google_pay;
      RadioButton radioGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (radioGooglePay == null) {
        break missingId;
      }

      id = R.id.radio_we_chat_pay;
      RadioButton radioWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (radioWeChatPay == null) {
        break missingId;
      }

      id = R.id.rv_recharge_data;
      RecyclerView rvRechargeData = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeData == null) {
        break missingId;
      }

      id = R.id.tv_fish_current;
      TextView tvFishCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvFishCurrent == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      AutoLinkTextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
      // instead of the missing-view error.
      return new FragmentBottomRechargeBinding((ConstraintLayout) rootView, cbConfirm,
          clTextContent, ivClose, ivIcon, mineRadiogroup, mineView, radioGooglePay, radioWeChatPay,
          rvRechargeData, tvFishCurrent, tvRechargeTips, tvTitle);
    }
    // The resource name makes the failure readable, for example showing the entry name rather than
    // a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
