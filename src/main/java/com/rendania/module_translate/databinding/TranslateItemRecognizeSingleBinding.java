/*
 * Wraps the item layout R.layout.translate_item_recognize_single, whose root is itself the text
 * view, so no child lookup is needed.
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

public final class TranslateItemRecognizeSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private TranslateItemRecognizeSingleBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateItemRecognizeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateItemRecognizeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.translate_item_recognize_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemRecognizeSingleBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a named exception
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view: text and rootView hold the same object, and a root of
    // another type throws ClassCastException.
    TextView text = (TextView) rootView;

    return new TranslateItemRecognizeSingleBinding((TextView) rootView, text);
  }
}
