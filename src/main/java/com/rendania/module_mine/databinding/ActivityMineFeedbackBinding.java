/*
 * Holds typed references to the views of the activity_mine_feedback layout, so callers skip
 * repeated id lookups. Both inflate paths create the layout and hand its root to bind. bind finds
 * each required child by id in a fixed order and, once all are found, builds the immutable holder
 * through the private constructor. A single missing child aborts binding with a
 * NullPointerException that names its id. The included title bar is exposed as its own binding
 * rather than as a plain View.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.databinding.CommIncludeTitleBarBinding;
import com.rendania.upup.comm.edittext.CommonLengthEditText;

public final class ActivityMineFeedbackBinding implements ViewBinding {
  /**
   * The layout root, which bind requires to be a ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton continueBtn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final CommonLengthEditText etFeedback;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final ImageView radioUploadLog;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final CardView vCardView;

  @NonNull
  public final RecyclerView vRecycleView;

  @NonNull
  public final NestedScrollView vScrollView;

  /**
   * Binding built from the included title bar's root view, so the bar's inner views are reached
   * through this object rather than looked up here.
   */
  @NonNull
  public final CommIncludeTitleBarBinding vTitleBar;

  @NonNull
  public final TextView vUploadLog;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityMineFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton continueBtn, @NonNull EditText etEmail,
      @NonNull CommonLengthEditText etFeedback, @NonNull ConstraintLayout llTitle,
      @NonNull ImageView radioUploadLog, @NonNull RecyclerView rvImage, @NonNull CardView vCardView,
      @NonNull RecyclerView vRecycleView, @NonNull NestedScrollView vScrollView,
      @NonNull CommIncludeTitleBarBinding vTitleBar, @NonNull TextView vUploadLog) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.llTitle = llTitle;
    this.radioUploadLog = radioUploadLog;
    this.rvImage = rvImage;
    this.vCardView = vCardView;
    this.vRecycleView = vRecycleView;
    this.vScrollView = vScrollView;
    this.vTitleBar = vTitleBar;
    this.vUploadLog = vUploadLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_* attributes produce no layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent, which
    // is what bind needs; parent, if given, still supplies layout params. Attaching is then done
    // by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path below, with id still holding the lookup
    // that failed. For example, if et_feedback is absent, id is R.id.et_feedback and the message
    // names it, while the later lookups are never tried.
    missingId: {
      id = R.id.continueBtn;
      // findChildViewById searches below rootView, so each bound view must be a descendant of this
      // root.
      CommonButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      CommonLengthEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.radio_upload_log;
      ImageView radioUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (radioUploadLog == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.v_card_view;
      CardView vCardView = ViewBindings.findChildViewById(rootView, id);
      if (vCardView == null) {
        break missingId;
      }

      id = R.id.v_recycleView;
      RecyclerView vRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (vRecycleView == null) {
        break missingId;
      }

      id = R.id.v_scroll_view;
      NestedScrollView vScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vScrollView == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The found view is wrapped instead of stored directly, which is why the field type is
      // CommIncludeTitleBarBinding.
      CommIncludeTitleBarBinding binding_vTitleBar = CommIncludeTitleBarBinding.bind(vTitleBar);

      id = R.id.v_upload_log;
      TextView vUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (vUploadLog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMineFeedbackBinding((ConstraintLayout) rootView, continueBtn, etEmail,
          etFeedback, llTitle, radioUploadLog, rvImage, vCardView, vRecycleView, vScrollView,
          binding_vTitleBar, vUploadLog);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
