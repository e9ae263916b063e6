/*
 * Wraps the translate_item_result_single layout, whose root is itself a TextView with no child
 * views to look up; inflate builds the view and passes it to bind, which only checks for null and
 * casts.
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

public final class TranslateItemResultSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TranslateItemResultSingleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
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
    View root = inflater.inflate(R.layout.translate_item_result_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemResultSingleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so this check throws with
    // the parameter name instead; a root that is not a TextView throws ClassCastException at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TranslateItemResultSingleBinding((TextView) rootView);
  }
}
