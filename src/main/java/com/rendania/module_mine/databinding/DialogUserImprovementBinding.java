/*
 * Inflates the user-improvement dialog layout, or binds a given root, and resolves nine required
 * children: a CommonButton, a top image, and seven TextViews for title, subtitle, three tips,
 * cancel and exit. Each inflate overload funnels into bind, which walks the ids in a fixed order
 * and stops at the first one it cannot find. A missing id ends in a NullPointerException carrying
 * its resource name. Successful binding yields fields that are all non-null and final.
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

public final class DialogUserImprovementBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type is enforced by the generic lookup's cast, so a different view class with
   * this id throws ClassCastException.
   */
  @NonNull
  public final CommonButton cbConfirm;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and runs only after all nine lookups succeed.
   */
  private DialogUserImprovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton cbConfirm, @NonNull ImageView ivTopBg, @NonNull TextView tvCancel,
      @NonNull TextView tvExit, @NonNull TextView tvSubtitle, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTips3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.ivTopBg = ivTopBg;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.tvSubtitle = tvSubtitle;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its LayoutParams without attaching; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserImprovementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order below decides which id is reported: with both tv_tips2 and tv_title absent, the
    // lookups stop at tv_tips2 and it alone is named.
    missingId: {
      id = R.id.cb_confirm;
      // findChildViewById looks only beneath rootView, so the root cannot match its own id.
      CommonButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUserImprovementBinding((ConstraintLayout) rootView, cbConfirm, ivTopBg,
          tvCancel, tvExit, tvSubtitle, tvTips1, tvTips2, tvTips3, tvTitle);
    }
    // getResourceName converts the stored int id into "package:id/name" text for the exception; a
    // break is the only path here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
