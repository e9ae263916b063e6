/*
 * Gives typed access to the welcome login screen's views. inflate inflates the layout and passes
 * its root to bind, which looks up each child by id in a fixed order and stops at the first one it
 * cannot find. The included policy bar is bound through its own binding class. Calling bind on a
 * view from another layout fails with a NullPointerException that names the first absent id.
 */
package com.rendania.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_login.R;
import com.rendania.upup.comm.button.CommonButton;

/**
 * Holds the views of R.layout.login_activity_welcome. bind() throws on the first one it cannot
 * find, so every field is non-null once an instance exists.
 */
public final class LoginActivityWelcomeBinding implements ViewBinding {
  /**
   * The inflated layout's root, which getRoot returns; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonButton emailBtn;

  @NonNull
  public final CommonButton googleBtn;

  @NonNull
  public final ImageView loginImageview;

  /**
   * A binding of the included policy bar, not a View; its children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LoginLayoutPolicyBottomBinding policyLayout;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonButton wechatBtn;

  private LoginActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CommonButton emailBtn,
      @NonNull CommonButton googleBtn, @NonNull ImageView loginImageview,
      @NonNull LoginLayoutPolicyBottomBinding policyLayout, @NonNull TextView tvRegister,
      @NonNull TextView tvTitle, @NonNull CommonButton wechatBtn) {
    this.rootView = rootView;
    this.container = container;
    this.emailBtn = emailBtn;
    this.googleBtn = googleBtn;
    this.loginImageview = loginImageview;
    this.policyLayout = policyLayout;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.wechatBtn = wechatBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand when asked. That way the
    // returned binding wraps the inflated layout and not the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so when a lookup fails and the block is left, id names the
    // missing view.
    int id;
    // Labeled block: each break jumps past the return to the exception below, which is the only
    // other way out.
    missingId: {
      // container is the root view itself, so it can never be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.emailBtn;
      // findChildViewById searches below rootView, so a view with this id anywhere under the root
      // will match.
      CommonButton emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.googleBtn;
      CommonButton googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.login_imageview;
      ImageView loginImageview = ViewBindings.findChildViewById(rootView, id);
      if (loginImageview == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      View policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }
      // The policy bar is an included layout, so it gets its own binding built from the found view.
      LoginLayoutPolicyBottomBinding binding_policyLayout = LoginLayoutPolicyBottomBinding.bind(policyLayout);

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wechatBtn;
      CommonButton wechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatBtn == null) {
        break missingId;
      }

      // The cast repeats container's, so both fields refer to rootView.
      return new LoginActivityWelcomeBinding((ConstraintLayout) rootView, container, emailBtn,
          googleBtn, loginImageview, binding_policyLayout, tvRegister, tvTitle, wechatBtn);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view that is missing and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
