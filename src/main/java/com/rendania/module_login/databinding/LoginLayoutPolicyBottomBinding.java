/*
 * Binds the policy footer layout: a LinearLayout holding an auto-link text view and a policy
 * checkbox. inflate builds the tree from login_layout_policy_bottom and passes its root to bind,
 * which finds the two children by id and throws a NullPointerException naming the first missing
 * one. The root itself fills two fields.
 */
package com.rendania.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_login.R;

import io.github.armcha.autolink.AutoLinkTextView;

public final class LoginLayoutPolicyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinkTextView autoLinkTextView;

  @NonNull
  public final CheckBox checkPolicy;

  /**
   * Refers to the same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final LinearLayout policyLayout;

  private LoginLayoutPolicyBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkTextView autoLinkTextView, @NonNull CheckBox checkPolicy,
      @NonNull LinearLayout policyLayout) {
    this.rootView = rootView;
    this.autoLinkTextView = autoLinkTextView;
    this.checkPolicy = checkPolicy;
    this.policyLayout = policyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutPolicyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutPolicyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_layout_policy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutPolicyBottomBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a miss reports the exact view; only two children are
    // searched.
    missingId: {
      id = R.id.autoLinkTextView;
      AutoLinkTextView autoLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoLinkTextView == null) {
        break missingId;
      }

      id = R.id.checkPolicy;
      CheckBox checkPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkPolicy == null) {
        break missingId;
      }

      // No lookup is done because this id belongs to the root, so the root is cast and reused; a
      // root that is not a LinearLayout throws here.
      LinearLayout policyLayout = (LinearLayout) rootView;

      return new LoginLayoutPolicyBottomBinding((LinearLayout) rootView, autoLinkTextView,
          checkPolicy, policyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
