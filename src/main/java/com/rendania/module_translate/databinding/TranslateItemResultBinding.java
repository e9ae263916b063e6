/*
 * Holds the four text views of the result item layout, whose root is a LinearLayout. inflate loads
 * R.layout.translate_item_result detached, optionally adds it to parent, and passes it to bind.
 * bind finds tvAdditionalTip, tvPauseOrLinsten, tvSource and tvTarget in that order and either
 * builds the binding or throws for the first one that is missing.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_translate.R;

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
    // attachToParent is passed as false so the returned view is the layout root that bind casts.
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.translate_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup sets id first, and a null result breaks to the throw, which reports that id. If
    // tv_source is missing, the first two checks pass and the error names tv_source.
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

      // Only reached when all four views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new TranslateItemResultBinding((LinearLayout) rootView, tvAdditionalTip,
          tvPauseOrLinsten, tvSource, tvTarget);
    }
    // Turns the ID into its resource name for the message, so the view is named in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
