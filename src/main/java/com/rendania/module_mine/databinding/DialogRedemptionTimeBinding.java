/*
 * Inflates the redemption-time dialog layout, or binds an existing root, and resolves five
 * required children: an XEditText input, a tip text, and close, confirm and title views. Each
 * inflate call passes its root to bind, which checks the ids in order and throws
 * NullPointerException naming the first one that is absent. A returned binding therefore always
 * has every field non-null.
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
import com.rendania.upup.comm.edittext.XEditText;

public final class DialogRedemptionTimeBinding implements ViewBinding {
  /**
   * The layout's top element must be a ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText etInput;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView vCloseIv;

  @NonNull
  public final TextView vConfirmTv;

  @NonNull
  public final TextView vTitleTv;

  /**
   * Private; only bind builds an instance, once all five lookups have succeeded.
   */
  private DialogRedemptionTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText etInput, @NonNull TextView tvTip, @NonNull ImageView vCloseIv,
      @NonNull TextView vConfirmTv, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvTip = tvTip;
    this.vCloseIv = vCloseIv;
    this.vConfirmTv = vConfirmTv;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedemptionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedemptionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that only the parent's LayoutParams are used; a true
    // attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_redemption_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedemptionTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so the break leaves it pointing at the missing view; if
    // vCloseIv is missing, et_input and tv_tip are found and the message names vCloseIv.
    missingId: {
      id = R.id.et_input;
      XEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The camel-case ids are resolved exactly like the underscore ones; only the name has to
      // match the layout.
      id = R.id.vCloseIv;
      ImageView vCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (vCloseIv == null) {
        break missingId;
      }

      id = R.id.vConfirmTv;
      TextView vConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmTv == null) {
        break missingId;
      }

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      return new DialogRedemptionTimeBinding((ConstraintLayout) rootView, etInput, tvTip, vCloseIv,
          vConfirmTv, vTitleTv);
    }
    // Reached only through a break; the resource name makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
