/*
 * Binds the pay-success dialog title layout, whose root is a LinearLayout, and resolves two
 * required TextViews holding a duration value and its unit. The inflate overloads end in bind,
 * which throws NullPointerException naming whichever of the two ids it fails to find first.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;

public final class DialogTitlePaySuccessBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvDurationValue;

  private DialogTitlePaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDurationUnit, @NonNull TextView tvDurationValue) {
    this.rootView = rootView;
    this.tvDurationUnit = tvDurationUnit;
    this.tvDurationValue = tvDurationValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitlePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitlePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching requires a non-null parent at addView.
    View root = inflater.inflate(R.layout.dialog_title_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitlePaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_duration_unit is checked first, so if both ids are missing the error names the unit view.
    missingId: {
      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      return new DialogTitlePaySuccessBinding((LinearLayout) rootView, tvDurationUnit,
          tvDurationValue);
    }
    // Only reachable through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
