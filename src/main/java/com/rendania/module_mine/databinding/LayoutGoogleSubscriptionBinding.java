/*
 * Wraps an inflated subscription card whose root is a ShadowLayout and exposes its icon, title and
 * expiry-time views as typed final fields. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order. bind either returns a binding with every field set or
 * throws, naming the first ID it could not find.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.rendania.module_mine.R;

public final class LayoutGoogleSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivPro;

  /**
   * This is the root view itself, not a child: bind assigns the cast root here, so main and
   * getRoot() return the same object.
   */
  @NonNull
  public final ShadowLayout main;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutGoogleSubscriptionBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivPro,
      @NonNull ShadowLayout main, @NonNull TextView tvExpireTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPro = ivPro;
    this.main = main;
    this.tvExpireTime = tvExpireTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while still returning the inflated root rather than the parent. The root is then added by
    // hand below.
    View root = inflater.inflate(R.layout.layout_google_subscription, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ShadowLayout. It runs only after
      // iv_pro was found, so a missing iv_pro is reported first.
      ShadowLayout main = (ShadowLayout) rootView;

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutGoogleSubscriptionBinding((ShadowLayout) rootView, ivPro, main, tvExpireTime,
          tvTitle);
    }
    // Example: if iv_pro is present but tv_expire_time is not, id still holds R.id.tv_expire_time
    // here, so that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
