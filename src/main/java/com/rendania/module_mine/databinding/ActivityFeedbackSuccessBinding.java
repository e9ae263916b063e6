/*
 * Binds the activity_feedback_success layout's button, title container, image, text and included
 * title bar to final fields. Inflation and direct binding both pass through bind. bind checks the
 * five ids in a fixed order and breaks to a shared error path on the first miss. The included
 * title bar is wrapped in its own binding rather than stored as a view, so that nested binding's
 * checks also run before this instance exists.
 */
package com.rendania.module_mine.databinding;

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

import com.rendania.module_mine.R;
import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.databinding.CommIncludeTitleBarBinding;

public final class ActivityFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton continueBtn;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final ImageView tvSuccess;

  @NonNull
  public final TextView tvThanksFeedback;

  /**
   * Unlike the other fields, this holds a nested binding object for an included layout rather than
   * a view, and callers reach the included views through it.
   */
  @NonNull
  public final CommIncludeTitleBarBinding vTitleBar;

  private ActivityFeedbackSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton continueBtn, @NonNull ConstraintLayout llTitle,
      @NonNull ImageView tvSuccess, @NonNull TextView tvThanksFeedback,
      @NonNull CommIncludeTitleBarBinding vTitleBar) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.llTitle = llTitle;
    this.tvSuccess = tvSuccess;
    this.tvThanksFeedback = tvThanksFeedback;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached, so the
    // caller must add it to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, the view is added here
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // inside the block means every lookup succeeded.
    missingId: {
      id = R.id.continueBtn;
      CommonButton continueBtn = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ConstraintLayout llTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_success;
      ImageView tvSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_thanks_feedback;
      TextView tvThanksFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThanksFeedback == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      // Looked up as a plain View because it is the root of an included layout.
      // CommIncludeTitleBarBinding.bind then wraps it, so any requirements that bind imposes apply
      // at this point too.
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      CommIncludeTitleBarBinding binding_vTitleBar = CommIncludeTitleBarBinding.bind(vTitleBar);

      // The argument order must match the private constructor's parameter order. The cast requires
      // the layout's root to be a ConstraintLayout.
      return new ActivityFeedbackSuccessBinding((ConstraintLayout) rootView, continueBtn, llTitle,
          tvSuccess, tvThanksFeedback, binding_vTitleBar);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
