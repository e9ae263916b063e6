/*
 * Binds the layout_select_ai_model_dialog layout, a ConstraintLayout root with a CommonButton, an
 * ImageView, a TextView and two rows that each carry an ItemModelOptionBinding. bind finds each
 * child by ID in a fixed order and, for the two rows, hands the found view to
 * ItemModelOptionBinding.bind so their inner views are resolved too. Any missing view stops
 * binding with a NullPointerException naming its ID.
 */
package com.rendania.module_home.databinding;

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

import com.rendania.module_home.R;
import com.rendania.upup.comm.button.CommonButton;

public final class LayoutSelectAiModelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * Each row is bound through ItemModelOptionBinding, so it must have a ConstraintLayout root
   * containing the checkIcon, icon, subtitle, title and tv_pro views.
   */
  @NonNull
  public final ItemModelOptionBinding modelBabel;

  @NonNull
  public final ItemModelOptionBinding modelDeepseek;

  @NonNull
  public final TextView tvTitle;

  private LayoutSelectAiModelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton cbConfirm, @NonNull ImageView ivClose,
      @NonNull ItemModelOptionBinding modelBabel, @NonNull ItemModelOptionBinding modelDeepseek,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.ivClose = ivClose;
    this.modelBabel = modelBabel;
    this.modelDeepseek = modelDeepseek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAiModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAiModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only if asked, so bind receives the dialog root itself; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_ai_model_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAiModelDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cb_confirm;
      CommonButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.model_babel;
      // Found as a plain View because its type and contents are checked by the nested bind below,
      // not here.
      View modelBabel = ViewBindings.findChildViewById(rootView, id);
      if (modelBabel == null) {
        break missingId;
      }
      // If this row lacks one of its own views, the nested bind throws its own
      // NullPointerException naming that inner ID, and the handler at the end of this method is
      // never reached.
      ItemModelOptionBinding binding_modelBabel = ItemModelOptionBinding.bind(modelBabel);

      id = R.id.model_deepseek;
      View modelDeepseek = ViewBindings.findChildViewById(rootView, id);
      if (modelDeepseek == null) {
        break missingId;
      }
      ItemModelOptionBinding binding_modelDeepseek = ItemModelOptionBinding.bind(modelDeepseek);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSelectAiModelDialogBinding((ConstraintLayout) rootView, cbConfirm, ivClose,
          binding_modelBabel, binding_modelDeepseek, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
