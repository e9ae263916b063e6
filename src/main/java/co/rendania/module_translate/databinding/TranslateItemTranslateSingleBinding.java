/*
 * Wraps the translate_item_translate_single layout, whose root is a TextView; inflate creates the
 * view and bind wraps it without any child lookup.
 */
package co.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.rendania.module_translate.R;

public final class TranslateItemTranslateSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as the root, so setting its text changes the view that
   * getRoot returns.
   */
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
    View root = inflater.inflate(R.layout.translate_item_translate_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemTranslateSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as text, so this cast and the one below yield one object; a root of
    // another type throws ClassCastException, and a null root is rejected above with the parameter
    // name.
    TextView text = (TextView) rootView;

    return new TranslateItemTranslateSingleBinding((TextView) rootView, text);
  }
}
