/*
 * Binds a layout with a ConstraintLayout root: inflate builds R.layout.translate_float_common and
 * bind collects fifteen child views by id. Together with the root, they are stored in final fields
 * of a holder built by the private constructor. A missing id stops binding at once with an
 * exception that names it. The root appears twice, as the private root and as clMain, so both
 * refer to one view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rendania.module_translate.widget.FloatButtonWidget;

import com.google.android.material.divider.MaterialDivider;
import com.rendania.module_translate.R;
import com.rendania.upup.comm.widget.AutoScrollRecyclerView;

public final class TranslateFloatCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnTextShow;

  @NonNull
  public final ImageView btnTextSize;

  /**
   * Always the same object as the root returned by getRoot, because bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTipsMain;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final FloatButtonWidget fbwButton;

  /**
   * This field and groupNormal are ConstraintLayout Groups, which set visibility for every view
   * they reference at once, so toggling a Group also overrides those views' own visibility.
   */
  @NonNull
  public final Group groupNoDuration;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AutoScrollRecyclerView rvSource;

  @NonNull
  public final AutoScrollRecyclerView rvTarget;

  @NonNull
  public final TextView tvFloatNoSound;

  @NonNull
  public final TextView tvGetDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * rootView and clMain receive the same view. Parameters of the same type, such as the three
   * ImageViews or the two AutoScrollRecyclerViews, can be swapped without a compile error, so
   * their order must match bind.
   */
  private TranslateFloatCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnTextShow, @NonNull ImageView btnTextSize,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTipsMain,
      @NonNull MaterialDivider divider, @NonNull FloatButtonWidget fbwButton,
      @NonNull Group groupNoDuration, @NonNull Group groupNormal, @NonNull ImageView ivIcon,
      @NonNull AutoScrollRecyclerView rvSource, @NonNull AutoScrollRecyclerView rvTarget,
      @NonNull TextView tvFloatNoSound, @NonNull TextView tvGetDuration, @NonNull TextView tvTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTextShow = btnTextShow;
    this.btnTextSize = btnTextSize;
    this.clMain = clMain;
    this.clTipsMain = clTipsMain;
    this.divider = divider;
    this.fbwButton = fbwButton;
    this.groupNoDuration = groupNoDuration;
    this.groupNormal = groupNormal;
    this.ivIcon = ivIcon;
    this.rvSource = rvSource;
    this.rvTarget = rvTarget;
    this.tvFloatNoSound = tvFloatNoSound;
    this.tvGetDuration = tvGetDuration;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateFloatCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateFloatCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only shapes layout params, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.translate_float_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateFloatCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order, and each missing view breaks out with its id left in id. If
    // btn_close and tv_tips are both absent, btn_close is the one reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_text_show;
      ImageView btnTextShow = ViewBindings.findChildViewById(rootView, id);
      if (btnTextShow == null) {
        break missingId;
      }

      id = R.id.btn_text_size;
      ImageView btnTextSize = ViewBindings.findChildViewById(rootView, id);
      if (btnTextSize == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and would not find the
      // root itself. That is why clMain is taken by casting the root, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cl_tips_main;
      ConstraintLayout clTipsMain = ViewBindings.findChildViewById(rootView, id);
      if (clTipsMain == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fbw_button;
      FloatButtonWidget fbwButton = ViewBindings.findChildViewById(rootView, id);
      if (fbwButton == null) {
        break missingId;
      }

      id = R.id.group_no_duration;
      // A Group is a View child of the ConstraintLayout, so it is found by the same lookup as
      // visible views.
      Group groupNoDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupNoDuration == null) {
        break missingId;
      }

      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_source;
      AutoScrollRecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.rv_target;
      AutoScrollRecyclerView rvTarget = ViewBindings.findChildViewById(rootView, id);
      if (rvTarget == null) {
        break missingId;
      }

      id = R.id.tv_float_no_sound;
      TextView tvFloatNoSound = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatNoSound == null) {
        break missingId;
      }

      id = R.id.tv_get_duration;
      TextView tvGetDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast again here, and the argument order must match the constructor's parameter
      // order exactly.
      return new TranslateFloatCommonBinding((ConstraintLayout) rootView, btnClose, btnTextShow,
          btnTextSize, clMain, clTipsMain, divider, fbwButton, groupNoDuration, groupNormal, ivIcon,
          rvSource, rvTarget, tvFloatNoSound, tvGetDuration, tvTime, tvTips);
    }
    // Reached only after a break. getRoot's view supplies the resources used to turn id into its
    // package:type/name string, and getResourceName throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
