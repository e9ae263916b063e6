/*
 * Wraps a view inflated from the translate_item_result layout, whose root is a LinearLayout, and
 * exposes its four TextViews as final fields. Either inflate overload inflates the layout and
 * hands the root to bind, which looks up each child by id and builds the instance; bind can also
 * be called directly on a view that is already inflated.
 */
package co.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rendania.module_translate.R;

public final class TranslateItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdditionalTip;

  @NonNull
  public final TextView tvPauseOrLinsten;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  private TranslateItemResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdditionalTip, @NonNull TextView tvPauseOrLinsten,
      @NonNull TextView tvSource, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.tvAdditionalTip = tvAdditionalTip;
    this.tvPauseOrLinsten = tvPauseOrLinsten;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the view is then
    // added by hand, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.translate_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemResultBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labelled block is left early it holds the id of
    // the first child not found, which the message below turns into its resource name.
    int id;
    missingId: {
      id = R.id.tv_additional_tip;
      TextView tvAdditionalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTip == null) {
        break missingId;
      }

      id = R.id.tv_pause_or_linsten;
      TextView tvPauseOrLinsten = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseOrLinsten == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new TranslateItemResultBinding((LinearLayout) rootView, tvAdditionalTip,
          tvPauseOrLinsten, tvSource, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
