/*
 * Holds typed references to the RecyclerView, ToolbarView and TextView inside the
 * activity_duration_details layout, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind, and callers can also hand bind a root they already have. bind
 * resolves each required child by id and builds the instance only when all three are found.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.upup.comm.widget.ToolbarView;

public final class ActivityDurationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDurationDetailsData;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvEmptyPlaceholder;

  private ActivityDurationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDurationDetailsData, @NonNull ToolbarView toolbar,
      @NonNull TextView tvEmptyPlaceholder) {
    this.rootView = rootView;
    this.rvDurationDetailsData = rvDurationDetailsData;
    this.toolbar = toolbar;
    this.tvEmptyPlaceholder = tvEmptyPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDurationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDurationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. The
    // view is added afterwards, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_duration_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDurationDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.rv_duration_details_data;
      // findChildViewById searches the children of rootView. A null here means no view carries
      // this id; a view with this id but the wrong class fails at the cast instead.
      RecyclerView rvDurationDetailsData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDurationDetailsData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_placeholder;
      TextView tvEmptyPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlaceholder == null) {
        break missingId;
      }

      return new ActivityDurationDetailsBinding((ConstraintLayout) rootView, rvDurationDetailsData,
          toolbar, tvEmptyPlaceholder);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
