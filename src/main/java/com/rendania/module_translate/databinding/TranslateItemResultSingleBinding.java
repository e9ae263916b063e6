/*
 * Wraps R.layout.translate_item_result_single, a layout made of one TextView, and exposes it as
 * tvContent. inflate loads the layout and bind wraps its root.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendania.module_translate.R;

public final class TranslateItemResultSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private TranslateItemResultSingleBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateItemResultSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateItemResultSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating detached, so asking to attach with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.translate_item_result_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemResultSingleBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation only guides tools. Passing null fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by ID takes place: the root is cast directly, so tvContent and getRoot return the
    // same TextView, and a root that is not a TextView throws ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new TranslateItemResultSingleBinding((TextView) rootView, tvContent);
  }
}
