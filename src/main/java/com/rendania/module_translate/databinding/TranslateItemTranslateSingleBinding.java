/*
 * Binding for R.layout.translate_item_translate_single, whose whole content is one TextView. That
 * view is exposed both as the root and as the text field.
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

public final class TranslateItemTranslateSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private TranslateItemTranslateSingleBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateItemTranslateSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateItemTranslateSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the TextView root itself. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.translate_item_translate_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemTranslateSingleBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check gives a clear exception that
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so the layout's root must be a TextView or this line
    // throws ClassCastException.
    TextView text = (TextView) rootView;

    return new TranslateItemTranslateSingleBinding((TextView) rootView, text);
  }
}
