/*
 * Holds the views of the activity_mine_setting layout: a FragmentContainerView, a ToolbarView and
 * four TextViews under a ConstraintLayout root. The inflate overloads create the layout and pass
 * its root to bind. bind finds the six children by id in order and builds the holder only if all
 * are present. The first missing child stops binding with a NullPointerException that names it.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.upup.comm.widget.ToolbarView;

public final class ActivityMineSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container that can host a fragment; this class only references it and adds no fragment to
   * it.
   */
  @NonNull
  public final FragmentContainerView fcvDeleteAccountContainer;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserImprovement;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ActivityMineSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvDeleteAccountContainer, @NonNull ToolbarView toolbar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvDeleteAccount, @NonNull TextView tvLogout,
      @NonNull TextView tvUserImprovement) {
    this.rootView = rootView;
    this.fcvDeleteAccountContainer = fcvDeleteAccountContainer;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvUserImprovement = tvUserImprovement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout_* attributes produce
   * no layout params.
   */
  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break carries the failed id to the error path. If tv_logout is missing, for example, the
    // four lookups before it have succeeded and tv_user_improvement is never tried.
    missingId: {
      id = R.id.fcv_delete_account_container;
      // The generic return type is taken from the variable, so a view of a different class under
      // this id throws ClassCastException rather than yielding null.
      FragmentContainerView fcvDeleteAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvDeleteAccountContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_user_improvement;
      TextView tvUserImprovement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserImprovement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityMineSettingBinding((ConstraintLayout) rootView, fcvDeleteAccountContainer,
          toolbar, tvAboutUs, tvDeleteAccount, tvLogout, tvUserImprovement);
    }
    // getResourceName converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
