/*
 * Provides typed references to the twelve views of the fragment_mine_account_delete layout. These
 * include a CommonButton, a ConstraintLayout Group, a NestedScrollView and eight TextViews. The
 * inflate overloads build the tree and hand it to bind. Bind resolves each ID in declaration order
 * and either constructs the binding or throws for the first ID not found. The instance holds only
 * these references and changes none of the views.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.upup.comm.button.CommonButton;

public final class FragmentMineAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbDeleteAccount;

  /**
   * Group extends ConstraintHelper, which is a View with its own ID. It is therefore found with
   * the same lookup as ordinary children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivLogout;

  /**
   * Typed as NestedScrollView, so the view at nsl_main must be that class or the assignment in
   * bind fails.
   */
  @NonNull
  public final NestedScrollView nslMain;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvDeleteTips;

  @NonNull
  public final TextView tvDeleteTitle;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTips4;

  @NonNull
  public final TextView tvTips5;

  /**
   * Private; every argument is supplied by bind after its null check.
   */
  private FragmentMineAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton cbDeleteAccount, @NonNull Group group, @NonNull ImageView ivLogout,
      @NonNull NestedScrollView nslMain, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvDeleteTips, @NonNull TextView tvDeleteTitle, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTips3, @NonNull TextView tvTips4,
      @NonNull TextView tvTips5) {
    this.rootView = rootView;
    this.cbDeleteAccount = cbDeleteAccount;
    this.group = group;
    this.ivLogout = ivLogout;
    this.nslMain = nslMain;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeleteTips = tvDeleteTips;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips4 = tvTips4;
    this.tvTips5 = tvTips5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentMineAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout_ attributes
    // get no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then calls addView when attachToParent is true. That branch requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAccountDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A labeled block lets every failed lookup jump straight to the shared error code with id set
    // to that lookup. Example: a missing tv_tips3 leaves the first seven lookups resolved and id
    // equal to R.id.tv_tips3.
    missingId: {
      id = R.id.cb_delete_account;
      CommonButton cbDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteAccount == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      // The lookup searches each child's whole subtree, so a view nested at any depth under the
      // root is found from this same root.
      id = R.id.nsl_main;
      NestedScrollView nslMain = ViewBindings.findChildViewById(rootView, id);
      if (nslMain == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete_tips;
      TextView tvDeleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTips == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      TextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tv_tips4;
      TextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4 == null) {
        break missingId;
      }

      id = R.id.tv_tips5;
      TextView tvTips5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips5 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class fails this cast after all
      // twelve lookups.
      return new FragmentMineAccountDeleteBinding((ConstraintLayout) rootView, cbDeleteAccount,
          group, ivLogout, nslMain, tvDeleteAccount, tvDeleteTips, tvDeleteTitle, tvTips1, tvTips2,
          tvTips3, tvTips4, tvTips5);
    }
    // getResourceName yields the full package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
