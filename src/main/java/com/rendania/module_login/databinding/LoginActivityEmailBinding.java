/*
 * Builds typed references to the views of the email login layout. Either inflate overload creates
 * the view tree from login_activity_email and hands its root to bind. bind looks up each required
 * child by id and stops at the first one that is absent, throwing a NullPointerException that
 * names that resource. The included title bar is wrapped in its own binding, so its children are
 * reached through layoutTitleBar rather than through this class. All fields are final and set once
 * by the private constructor, so a binding exists only when every view was found.
 */
package com.rendania.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_login.R;
import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.databinding.CommIncludeTitleBarBinding;
import com.rendania.upup.comm.edittext.XEditText;

public final class LoginActivityEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbLogin;

  @NonNull
  public final XEditText etEmail;

  @NonNull
  public final XEditText etPassword;

  /**
   * Holds a nested binding over the included title bar view, not the view itself.
   */
  @NonNull
  public final CommIncludeTitleBarBinding layoutTitleBar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTitle;

  private LoginActivityEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton cbLogin,
      @NonNull XEditText etEmail, @NonNull XEditText etPassword,
      @NonNull CommIncludeTitleBarBinding layoutTitleBar, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbLogin = cbLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.layoutTitleBar = layoutTitleBar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params from XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because inflating with attach true returns the parent
    // instead of the new root; the root is added by hand below so bind receives the layout's own
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break the id holds the view that
    // failed; success returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.cb_login;
      CommonButton cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.et_email;
      XEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      XEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      // The include is found as a plain View and then handed to the title bar's own bind, which
      // does its own checks on its children.
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      CommIncludeTitleBarBinding binding_layoutTitleBar = CommIncludeTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LoginActivityEmailBinding((ConstraintLayout) rootView, cbLogin, etEmail, etPassword,
          binding_layoutTitleBar, tvForgetPassword, tvTitle);
    }
    // getResourceName yields the full form package:type/entry, for example
    // com.rendania.module_login:id/cb_login when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
