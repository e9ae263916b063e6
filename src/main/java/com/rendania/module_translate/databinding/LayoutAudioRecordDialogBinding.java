/*
 * Gives typed access to the ten required children of layout_audio_record_dialog: two images, a
 * nested ConstraintLayout and seven text views. bind checks them one by one in a fixed order and
 * stops at the first absent view, so the exception names only that one even if several are
 * missing. The inflate overloads produce the root and then call bind, and getRoot returns the same
 * ConstraintLayout that bind received. The ids mix snake_case and camelCase names, so each lookup
 * must use the exact id from the layout.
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

import com.rendania.module_translate.R;

public final class LayoutAudioRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed ConstraintLayout here and in bind; the view with id ll_content must be of that type or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTwo;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplainTwo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static LayoutAudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens separately through
    // addView.
    View root = inflater.inflate(R.layout.layout_audio_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutAudioRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ConstraintLayout llContent,
      @NonNull TextView tvButton, @NonNull TextView tvContent, @NonNull TextView tvContentTwo,
      @NonNull TextView tvExplain, @NonNull TextView tvExplainTwo, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvContentTwo = tvContentTwo;
    this.tvExplain = tvExplain;
    this.tvExplainTwo = tvExplainTwo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutAudioRecordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for reporting: with iv_close and tv_title both missing, id holds iv_close
    // when the break happens, so that is the name in the message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTwo;
      TextView tvContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTwo == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvExplainTwo;
      TextView tvExplainTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainTwo == null) {
        break missingId;
      }

      // This lookup uses tvTips, not tv_tips as in the footer and header bindings, so the two ids
      // are distinct resources.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new LayoutAudioRecordDialogBinding((ConstraintLayout) rootView, ivClose, ivLogo,
          llContent, tvButton, tvContent, tvContentTwo, tvExplain, tvExplainTwo, tvTips, tvTitle);
    }
    // getResourceName gives the full resource name, including package and type, for the id left by
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
