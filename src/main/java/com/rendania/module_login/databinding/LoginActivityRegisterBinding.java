/*
 * Builds typed references to the views of the registration layout, including the verify-code
 * countdown widget and three text fields. inflate creates the tree from login_activity_register
 * without attaching during inflation, optionally adds it to a parent, then calls bind. bind
 * resolves the eight required views in a fixed order, from the button through the password tip,
 * and throws a NullPointerException naming the first id it cannot find. The title bar include
 * becomes a nested binding, and the root is exposed through getRoot as a ConstraintLayout.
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
import com.rendania.module_login.ui.widget.CountDownView;
import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.databinding.CommIncludeTitleBarBinding;
import com.rendania.upup.comm.edittext.XEditText;

public final class LoginActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbRegister;

  @NonNull
  public final CountDownView cdvCountdown;

  @NonNull
  public final XEditText etEmail;

  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final XEditText etPasswordAgain;

  @NonNull
  public final XEditText etVerifyCode;

  /**
   * Nested binding over the included title bar; its views are reached through this object.
   */
  @NonNull
  public final CommIncludeTitleBarBinding layoutTitleBar;

  @NonNull
  public final TextView tvPasswordTip;

  private LoginActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton cbRegister, @NonNull CountDownView cdvCountdown,
      @NonNull XEditText etEmail, @NonNull XEditText etPassword, @NonNull XEditText etPasswordAgain,
      @NonNull XEditText etVerifyCode, @NonNull CommIncludeTitleBarBinding layoutTitleBar,
      @NonNull TextView tvPasswordTip) {
    this.rootView = rootView;
    this.cbRegister = cbRegister;
    this.cdvCountdown = cdvCountdown;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etVerifyCode = etVerifyCode;
    this.layoutTitleBar = layoutTitleBar;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the returned view is the new root, which bind needs;
    // inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.login_activity_register, parent, false);
    if (attachToParent) {
      // Only runs when asked; a null parent with attachToParent true fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each overwrites id first, so when two views are missing
    // only the earlier one, say cb_register before et_email, is reported.
    missingId: {
      id = R.id.cb_register;
      CommonButton cbRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbRegister == null) {
        break missingId;
      }

      id = R.id.cdv_countdown;
      // CountDownView is this module's own widget; a view with this id of another type fails on
      // assignment with a ClassCastException rather than a null.
      CountDownView cdvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cdvCountdown == null) {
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

      id = R.id.et_password_again;
      XEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      XEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      // Looked up as a plain View because it is an include; binding it checks the title bar's own
      // children.
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      CommIncludeTitleBarBinding binding_layoutTitleBar = CommIncludeTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before the binding is built.
      return new LoginActivityRegisterBinding((ConstraintLayout) rootView, cbRegister, cdvCountdown,
          etEmail, etPassword, etPasswordAgain, etVerifyCode, binding_layoutTitleBar, tvPasswordTip);
    }
    // Reached only through a break, so id here is always the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
