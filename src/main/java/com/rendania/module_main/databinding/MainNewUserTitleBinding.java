/*
 * Binds the new user title layout: a LinearLayoutCompat root with three TextViews for duration
 * unit, new duration and plus, each found once by id and exposed as a final field. inflate builds
 * the view tree and hands it to bind, which does all lookups and casts.
 */
package com.rendania.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_main.R;

public final class MainNewUserTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvNewDuration;

  @NonNull
  public final TextView tvPlus;

  private MainNewUserTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDurationUnit, @NonNull TextView tvNewDuration, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.tvDurationUnit = tvDurationUnit;
    this.tvNewDuration = tvNewDuration;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; it must be non-null when attachToParent is true,
    // as addView is called on it.
    View root = inflater.inflate(R.layout.main_new_user_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewUserTitleBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view
    int id;
    // Checks go tv_duration_unit, tv_new_duration, tv_plus; if the last two are both missing, id
    // is left at R.id.tv_new_duration and only that one is named.
    missingId: {
      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_new_duration;
      TextView tvNewDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewDuration == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here, after all three lookups succeed.
      return new MainNewUserTitleBinding((LinearLayoutCompat) rootView, tvDurationUnit,
          tvNewDuration, tvPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
