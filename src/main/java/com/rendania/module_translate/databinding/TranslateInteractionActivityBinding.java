/*
 * Gives the interaction screen typed access to its layout: inflate loads
 * R.layout.translate_interaction_activity, and bind resolves twenty-six child views by ID and
 * passes them with the root to the private constructor. The fields are final and set once there,
 * so for a binding's whole life its references point at the views of one inflated tree. Lookups
 * run in a fixed order and stop at the first absent ID, which is turned into its resource name and
 * thrown, so a caller gets either every view or an exception.
 */
package com.rendania.module_translate.databinding;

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
import com.lihang.ShadowLayout;
import com.rendania.module_translate.R;
import com.rendania.upup.comm.widget.AutoScrollRecyclerView;

import org.libpag.PAGView;

public final class TranslateInteractionActivityBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; the public fields
   * below are views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final TextView btnSelfSpeaking;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clBottomRecognizeContainer;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeFont;

  /**
   * ivPlay and ivRecording are typed as LottieAnimationView rather than ImageView, and the lookup
   * in bind casts to that type, so the layout must use that class at these IDs.
   */
  @NonNull
  public final LottieAnimationView ivPlay;

  @NonNull
  public final LottieAnimationView ivRecording;

  @NonNull
  public final PAGView pagAnim;

  @NonNull
  public final AutoScrollRecyclerView rvRecognizeData;

  @NonNull
  public final AutoScrollRecyclerView rvTranslateData;

  @NonNull
  public final ShadowLayout slNewTranslate;

  @NonNull
  public final TextView tvBottomLanguage;

  @NonNull
  public final TextView tvBtnTips;

  @NonNull
  public final TextView tvLanguageTips;

  @NonNull
  public final TextView tvOtherLanguage;

  @NonNull
  public final TextView tvOtherSpeaking;

  @NonNull
  public final TextView tvRecognize;

  @NonNull
  public final TextView tvSelfLanguage;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTopLanguage;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final TextView tvTranslateNumbers;

  @NonNull
  public final TextView tvTtsPlayTips;

  /**
   * vBg is typed as a ConstraintLayout, not a plain View, and like the other containers it must
   * exist in the layout.
   */
  @NonNull
  public final ConstraintLayout vBg;

  /**
   * The argument order here must match the call at the end of bind. Most parameters share a type,
   * so a swapped pair of TextViews would compile but bind the wrong views.
   */
  private TranslateInteractionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlay, @NonNull TextView btnSelfSpeaking,
      @NonNull ConstraintLayout clBottomContainer,
      @NonNull ConstraintLayout clBottomRecognizeContainer,
      @NonNull ConstraintLayout clTopContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivChangeFont, @NonNull LottieAnimationView ivPlay,
      @NonNull LottieAnimationView ivRecording, @NonNull PAGView pagAnim,
      @NonNull AutoScrollRecyclerView rvRecognizeData,
      @NonNull AutoScrollRecyclerView rvTranslateData, @NonNull ShadowLayout slNewTranslate,
      @NonNull TextView tvBottomLanguage, @NonNull TextView tvBtnTips,
      @NonNull TextView tvLanguageTips, @NonNull TextView tvOtherLanguage,
      @NonNull TextView tvOtherSpeaking, @NonNull TextView tvRecognize,
      @NonNull TextView tvSelfLanguage, @NonNull TextView tvTimeTotal,
      @NonNull TextView tvTopLanguage, @NonNull TextView tvTopTips,
      @NonNull TextView tvTranslateNumbers, @NonNull TextView tvTtsPlayTips,
      @NonNull ConstraintLayout vBg) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSelfSpeaking = btnSelfSpeaking;
    this.clBottomContainer = clBottomContainer;
    this.clBottomRecognizeContainer = clBottomRecognizeContainer;
    this.clTopContainer = clTopContainer;
    this.ivBack = ivBack;
    this.ivChangeFont = ivChangeFont;
    this.ivPlay = ivPlay;
    this.ivRecording = ivRecording;
    this.pagAnim = pagAnim;
    this.rvRecognizeData = rvRecognizeData;
    this.rvTranslateData = rvTranslateData;
    this.slNewTranslate = slNewTranslate;
    this.tvBottomLanguage = tvBottomLanguage;
    this.tvBtnTips = tvBtnTips;
    this.tvLanguageTips = tvLanguageTips;
    this.tvOtherLanguage = tvOtherLanguage;
    this.tvOtherSpeaking = tvOtherSpeaking;
    this.tvRecognize = tvRecognize;
    this.tvSelfLanguage = tvSelfLanguage;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTopLanguage = tvTopLanguage;
    this.tvTopTips = tvTopTips;
    this.tvTranslateNumbers = tvTranslateNumbers;
    this.tvTtsPlayTips = tvTtsPlayTips;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateInteractionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: it inflates detached and leaves adding getRoot
    // to a hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateInteractionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // bind needs for its cast; attaching is done separately below. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.translate_interaction_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateInteractionActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each step stores the ID before looking it up, so when a lookup returns null the break leaves
    // id naming exactly that view. For example, if tv_recognize is absent, the checks for btn_play
    // through tv_other_speaking pass, id is set to R.id.tv_recognize, and the throw below reports
    // that name.
    missingId: {
      id = R.id.btn_play;
      // findChildViewById returns null when no view with this ID is found. The result is cast to
      // the declared type, so an ID that exists on a view of another class throws
      // ClassCastException instead of breaking out.
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_self_speaking;
      TextView btnSelfSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfSpeaking == null) {
        break missingId;
      }

      id = R.id.cl_bottom_container;
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_bottom_recognize_container;
      ConstraintLayout clBottomRecognizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRecognizeContainer == null) {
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

      id = R.id.iv_play;
      LottieAnimationView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      LottieAnimationView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.pag_anim;
      // bind does no setup on the PAGView beyond the presence and type check.
      PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagAnim == null) {
        break missingId;
      }

      id = R.id.rv_recognize_data;
      // Both lists are resolved by ID like any other view. A layout that put a plain RecyclerView
      // under this ID would fail the cast to AutoScrollRecyclerView.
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
      // slNewTranslate is typed as ShadowLayout from com.lihang, so the layout must use that class
      // or a subclass at this ID.
      ShadowLayout slNewTranslate = ViewBindings.findChildViewById(rootView, id);
      if (slNewTranslate == null) {
        break missingId;
      }

      id = R.id.tv_bottom_language;
      TextView tvBottomLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLanguage == null) {
        break missingId;
      }

      id = R.id.tv_btn_tips;
      TextView tvBtnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTips == null) {
        break missingId;
      }

      id = R.id.tv_language_tips;
      TextView tvLanguageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTips == null) {
        break missingId;
      }

      id = R.id.tv_other_language;
      TextView tvOtherLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLanguage == null) {
        break missingId;
      }

      id = R.id.tv_other_speaking;
      TextView tvOtherSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSpeaking == null) {
        break missingId;
      }

      id = R.id.tv_recognize;
      TextView tvRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognize == null) {
        break missingId;
      }

      id = R.id.tv_self_language;
      TextView tvSelfLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLanguage == null) {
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

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tv_translate_numbers;
      TextView tvTranslateNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateNumbers == null) {
        break missingId;
      }

      id = R.id.tv_tts_play_tips;
      TextView tvTtsPlayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsPlayTips == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ConstraintLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new TranslateInteractionActivityBinding((ConstraintLayout) rootView, btnPlay,
          btnSelfSpeaking, clBottomContainer, clBottomRecognizeContainer, clTopContainer, ivBack,
          ivChangeFont, ivPlay, ivRecording, pagAnim, rvRecognizeData, rvTranslateData,
          slNewTranslate, tvBottomLanguage, tvBtnTips, tvLanguageTips, tvOtherLanguage,
          tvOtherSpeaking, tvRecognize, tvSelfLanguage, tvTimeTotal, tvTopLanguage, tvTopTips,
          tvTranslateNumbers, tvTtsPlayTips, vBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
