/*
 * Binds the views of the mine_layout_record_item layout. inflate builds the tree and delegates to
 * bind, which resolves a MaterialDivider, a MaterialCheckBox and five TextViews by id before
 * calling the private constructor. A returned instance therefore never holds a null field. The
 * root ConstraintLayout is stored both as rootView and as clRoot, so the two refer to one view.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.rendania.module_mine.R;

public final class MineLayoutRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialCheckBox ivCheckbox;

  @NonNull
  public final TextView tvAiSummary;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTranslateResult;

  @NonNull
  public final TextView tvTranslateTarget;

  private MineLayoutRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MaterialDivider divider,
      @NonNull MaterialCheckBox ivCheckbox, @NonNull TextView tvAiSummary,
      @NonNull TextView tvDurationTime, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTranslateResult, @NonNull TextView tvTranslateTarget) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.ivCheckbox = ivCheckbox;
    this.tvAiSummary = tvAiSummary;
    this.tvDurationTime = tvDurationTime;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTranslateResult = tvTranslateResult;
    this.tvTranslateTarget = tvTranslateTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container-derived
    // LayoutParams. A caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent is used only to build
    // LayoutParams, and attaching happens in the explicit addView call that follows.
    View root = inflater.inflate(R.layout.mine_layout_record_item, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent may be true only when a non-null parent is
      // passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // No lookup is needed for clRoot because it is the root. The cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.divider;
      // findChildViewById returns null rather than throwing. That is what lets each check below
      // leave the block and reach the error path.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        // The checks run in declaration order and the first miss wins. If both divider and
        // tv_ai_summary were absent, only divider would be named.
        break missingId;
      }

      id = R.id.iv_checkbox;
      MaterialCheckBox ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary;
      TextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummary == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_translate_result;
      TextView tvTranslateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateResult == null) {
        break missingId;
      }

      id = R.id.tv_translate_target;
      TextView tvTranslateTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTarget == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clRoot, so the binding holds one
      // object under both fields.
      return new MineLayoutRecordItemBinding((ConstraintLayout) rootView, clRoot, divider,
          ivCheckbox, tvAiSummary, tvDurationTime, tvTotalDuration, tvTranslateResult,
          tvTranslateTarget);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    // The message therefore names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
