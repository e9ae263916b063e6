/*
 * Binds the main translate screen's layout, whose root is a NestedScrollView, so the whole view
 * tree scrolls as one. inflate builds R.layout.translate_activity_main and passes the root to
 * bind. bind finds eighteen child views by id in a fixed order and stops at the first one missing,
 * throwing an exception that names it. Otherwise it hands them all to the private constructor, and
 * the fields are set once and never updated.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.rendania.module_translate.R;
import com.rendania.upup.comm.widget.AutoScrollRecyclerView;

public final class TranslateActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type fixes what callers can do with the root, such as scrolling it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeFont;

  @NonNull
  public final ImageView ivLanguageChange;

  /**
   * Typed as LottieAnimationView, not ImageView, so callers drive it through the animation view's
   * API.
   */
  @NonNull
  public final LottieAnimationView ivPlay;

  @NonNull
  public final ImageView ivRecording;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivTabBg;

  @NonNull
  public final ImageView ivTtsSwitch;

  /**
   * This field and rvTranslateData share the same type, which callers must keep straight by field,
   * not by type.
   */
  @NonNull
  public final AutoScrollRecyclerView rvRecognizeData;

  @NonNull
  public final AutoScrollRecyclerView rvTranslateData;

  @NonNull
  public final ShadowLayout slNewTranslate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBottomLanguage;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTopLanguage;

  @NonNull
  public final TextView tvTranslateNumbers;

  /**
   * Several parameters share a type: two ConstraintLayouts, two AutoScrollRecyclerViews and five
   * TextViews. Swapping two of them in the call from bind would still compile, so any change to
   * the parameter order must be matched there.
   */
  private TranslateActivityMainBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBottomContainer, @NonNull ConstraintLayout clTopContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeFont,
      @NonNull ImageView ivLanguageChange, @NonNull LottieAnimationView ivPlay,
      @NonNull ImageView ivRecording, @NonNull View ivTabBg, @NonNull ImageView ivTtsSwitch,
      @NonNull AutoScrollRecyclerView rvRecognizeData,
      @NonNull AutoScrollRecyclerView rvTranslateData, @NonNull ShadowLayout slNewTranslate,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBottomLanguage,
      @NonNull TextView tvRecording, @NonNull TextView tvTimeTotal, @NonNull TextView tvTopLanguage,
      @NonNull TextView tvTranslateNumbers) {
    this.rootView = rootView;
    this.clBottomContainer = clBottomContainer;
    this.clTopContainer = clTopContainer;
    this.ivBack = ivBack;
    this.ivChangeFont = ivChangeFont;
    this.ivLanguageChange = ivLanguageChange;
    this.ivPlay = ivPlay;
    this.ivRecording = ivRecording;
    this.ivTabBg = ivTabBg;
    this.ivTtsSwitch = ivTtsSwitch;
    this.rvRecognizeData = rvRecognizeData;
    this.rvTranslateData = rvTranslateData;
    this.slNewTranslate = slNewTranslate;
    this.tabLayout = tabLayout;
    this.tvBottomLanguage = tvBottomLanguage;
    this.tvRecording = tvRecording;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTopLanguage = tvTopLanguage;
    this.tvTranslateNumbers = tvTranslateNumbers;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params; attachToParent
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.translate_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each missing view breaks out with id still set to that view's id. Because lookups follow
    // field order, when iv_back and tv_recording are both absent, iv_back is reported.
    missingId: {
      id = R.id.cl_bottom_container;
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_container;
      ConstraintLayout clTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_font;
      ImageView ivChangeFont = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFont == null) {
        break missingId;
      }

      id = R.id.iv_language_change;
      ImageView ivLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageChange == null) {
        break missingId;
      }

      id = R.id.iv_play;
      LottieAnimationView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.iv_tab_bg;
      View ivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.iv_tts_switch;
      ImageView ivTtsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTtsSwitch == null) {
        break missingId;
      }

      id = R.id.rv_recognize_data;
      AutoScrollRecyclerView rvRecognizeData = ViewBindings.findChildViewById(rootView, id);
      if (rvRecognizeData == null) {
        break missingId;
      }

      id = R.id.rv_translate_data;
      AutoScrollRecyclerView rvTranslateData = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslateData == null) {
        break missingId;
      }

      id = R.id.sl_new_translate;
      ShadowLayout slNewTranslate = ViewBindings.findChildViewById(rootView, id);
      if (slNewTranslate == null) {
        break missingId;
      }

      // The id is R.id.tabLayout, unlike the snake_case ids around it; the XML id must match this
      // exact name or the reference will not compile.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_language;
      TextView tvBottomLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLanguage == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      TextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_top_language;
      TextView tvTopLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLanguage == null) {
        break missingId;
      }

      id = R.id.tv_translate_numbers;
      TextView tvTranslateNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateNumbers == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a NestedScrollView.
      // The argument order must follow the constructor's parameter order exactly.
      return new TranslateActivityMainBinding((NestedScrollView) rootView, clBottomContainer,
          clTopContainer, ivBack, ivChangeFont, ivLanguageChange, ivPlay, ivRecording, ivTabBg,
          ivTtsSwitch, rvRecognizeData, rvTranslateData, slNewTranslate, tabLayout,
          tvBottomLanguage, tvRecording, tvTimeTotal, tvTopLanguage, tvTranslateNumbers);
    }
    // getResourceName gives the package:type/name form of the first missing id, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
