/*
 * Binds one row of a duration-details list whose root ConstraintLayout holds a title, a divider,
 * payment text and a start/end time block. Both inflate overloads go through bind, which casts the
 * root first and then checks six child IDs in order. It builds the binding only if all of them are
 * present and otherwise throws, naming the first absent ID.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.rendania.module_mine.R;

public final class MineLayoutDurationDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, exposed publicly. bind fills it with the cast root
   * instead of looking up a child with this name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final LinearLayout llTimeContent;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPayContent;

  @NonNull
  public final TextView tvStartTime;

  private MineLayoutDurationDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MaterialDivider divider,
      @NonNull LinearLayout llTimeContent, @NonNull TextView tvDetailsTitle,
      @NonNull TextView tvEndTime, @NonNull TextView tvPayContent, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.llTimeContent = llTimeContent;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvEndTime = tvEndTime;
    this.tvPayContent = tvPayContent;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutDurationDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutDurationDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the parent's layout
    // params while returning the row's own root.
    View root = inflater.inflate(R.layout.mine_layout_duration_details_item, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutDurationDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_time_content;
      LinearLayout llTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_content;
      TextView tvPayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPayContent == null) {
        break missingId;
      }

      // tv_start_time is checked last, so when it is absent every earlier view has already been
      // found.
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so both fields refer to the
      // same view.
      return new MineLayoutDurationDetailsItemBinding((ConstraintLayout) rootView, clRoot, divider,
          llTimeContent, tvDetailsTitle, tvEndTime, tvPayContent, tvStartTime);
    }
    // Example: if divider exists but ll_time_content does not, id holds R.id.ll_time_content at
    // this point, and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
