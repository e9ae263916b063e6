/*
 * Binds a duration card whose root ConstraintLayout holds five text views. It has the same title,
 * status and expiry views as the expired-card binding, plus a duration-info line and a tips line.
 * inflate passes the new root to bind. bind resolves the five IDs in order and either returns a
 * complete binding or throws, naming the first ID not found.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;

public final class MineLayoutDurationInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCheckedStatus;

  @NonNull
  public final TextView tvDurationInfo;

  @NonNull
  public final TextView tvExpireTime;

  /**
   * Looked up last in bind. If it is the only view absent, the four views before it are all
   * resolved first and then dropped when the exception is thrown.
   */
  @NonNull
  public final TextView tvP1Tips;

  private MineLayoutDurationInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCheckedStatus,
      @NonNull TextView tvDurationInfo, @NonNull TextView tvExpireTime,
      @NonNull TextView tvP1Tips) {
    this.rootView = rootView;
    this.tvCardTitle = tvCardTitle;
    this.tvCheckedStatus = tvCheckedStatus;
    this.tvDurationInfo = tvDurationInfo;
    this.tvExpireTime = tvExpireTime;
    this.tvP1Tips = tvP1Tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutDurationInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutDurationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is done below so that
    // the card's own root is the view that gets bound.
    View root = inflater.inflate(R.layout.mine_layout_duration_info_item, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutDurationInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_checked_status;
      TextView tvCheckedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedStatus == null) {
        break missingId;
      }

      // tv_duration_info sits between tv_checked_status and tv_expire_time in the check order. Its
      // own fields are assigned in that same order.
      id = R.id.tv_duration_info;
      TextView tvDurationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationInfo == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_p1_tips;
      TextView tvP1Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvP1Tips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups have passed. A root of
      // another type fails here with ClassCastException.
      return new MineLayoutDurationInfoItemBinding((ConstraintLayout) rootView, tvCardTitle,
          tvCheckedStatus, tvDurationInfo, tvExpireTime, tvP1Tips);
    }
    // Example: if tv_duration_info and tv_p1_tips are both absent, the third check breaks out
    // first, so the message names tv_duration_info only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
