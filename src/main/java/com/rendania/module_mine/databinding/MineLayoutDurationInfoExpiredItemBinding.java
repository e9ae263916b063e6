/*
 * Binds a card row whose root is a ConstraintLayout holding three text views: card title, checked
 * status and expiry time. inflate hands the inflated root to bind, which looks up those three IDs
 * in order and builds the binding only when all are found, throwing otherwise. The fields are set
 * once and never reassigned.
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

public final class MineLayoutDurationInfoExpiredItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three text IDs match the first, second and fourth lookups in the duration-info item
   * binding. Code that fills both rows can therefore set these fields the same way.
   */
  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCheckedStatus;

  @NonNull
  public final TextView tvExpireTime;

  private MineLayoutDurationInfoExpiredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCheckedStatus,
      @NonNull TextView tvExpireTime) {
    this.rootView = rootView;
    this.tvCardTitle = tvCardTitle;
    this.tvCheckedStatus = tvCheckedStatus;
    this.tvExpireTime = tvExpireTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutDurationInfoExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutDurationInfoExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done separately so the returned
    // root is this card and not the parent.
    View root = inflater.inflate(R.layout.mine_layout_duration_info_expired_item, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutDurationInfoExpiredItemBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root passes all three lookups and
      // then fails with ClassCastException.
      return new MineLayoutDurationInfoExpiredItemBinding((ConstraintLayout) rootView, tvCardTitle,
          tvCheckedStatus, tvExpireTime);
    }
    // Example: if tv_card_title is absent, the first check breaks out with id set to
    // R.id.tv_card_title, and the other two views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
