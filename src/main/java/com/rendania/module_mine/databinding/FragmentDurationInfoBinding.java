/*
 * Binds the fragment_duration_info layout, whose ConstraintLayout root holds five TextViews, to
 * typed fields. The inflate overloads produce the view tree and pass it to bind. Bind finds every
 * TextView by ID before constructing the instance and throws NullPointerException naming the first
 * absent one.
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

import com.rendania.module_mine.R;

public final class FragmentDurationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrentRemainTime;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final TextView tvDurationType;

  @NonNull
  public final TextView tvMyDuration;

  @NonNull
  public final TextView tvUseFirst;

  /**
   * Private; bind is the only caller and supplies views it has already found.
   */
  private FragmentDurationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentRemainTime, @NonNull TextView tvDurationTime,
      @NonNull TextView tvDurationType, @NonNull TextView tvMyDuration,
      @NonNull TextView tvUseFirst) {
    this.rootView = rootView;
    this.tvCurrentRemainTime = tvCurrentRemainTime;
    this.tvDurationTime = tvDurationTime;
    this.tvDurationType = tvDurationType;
    this.tvMyDuration = tvMyDuration;
    this.tvUseFirst = tvUseFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the same path serves both cases; addView attaches afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_duration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // IDs are checked from tv_current_remain_time to tv_use_first. Example: if tv_duration_type
    // alone is missing, the first two lookups succeed, the third breaks, and the message names
    // tv_duration_type.
    missingId: {
      id = R.id.tv_current_remain_time;
      TextView tvCurrentRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_type;
      TextView tvDurationType = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationType == null) {
        break missingId;
      }

      id = R.id.tv_my_duration;
      TextView tvMyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDuration == null) {
        break missingId;
      }

      id = R.id.tv_use_first;
      TextView tvUseFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFirst == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views. The root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentDurationInfoBinding((ConstraintLayout) rootView, tvCurrentRemainTime,
          tvDurationTime, tvDurationType, tvMyDuration, tvUseFirst);
    }
    // Only the single ID that stopped the search is reported; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
