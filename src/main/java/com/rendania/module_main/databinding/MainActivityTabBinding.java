/*
 * Binds the main tab layout: a ConstraintLayout root holding a ConstraintLayout, a
 * BottomNavigationView and a FrameLayout, each looked up by id once and kept in final public
 * fields. Callers get a binding either through inflate, which builds the view tree and then calls
 * bind, or by passing an already inflated root straight to bind.
 */
package com.rendania.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rendania.module_main.R;

public final class MainActivityTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMainLayout;

  @NonNull
  public final BottomNavigationView mBottomNavigationView;

  @NonNull
  public final FrameLayout mContentFL;

  private MainActivityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMainLayout, @NonNull BottomNavigationView mBottomNavigationView,
      @NonNull FrameLayout mContentFL) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.mBottomNavigationView = mBottomNavigationView;
    this.mContentFL = mContentFL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.main_activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTabBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view
    int id;
    // Lookups run in field order, so only the first missing view is reported: if llMainLayout is
    // found but mBottomNavigationView is not, id still holds R.id.mBottomNavigationView at the
    // break.
    missingId: {
      id = R.id.llMainLayout;
      ConstraintLayout llMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.mBottomNavigationView;
      BottomNavigationView mBottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (mBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.mContentFL;
      FrameLayout mContentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mContentFL == null) {
        break missingId;
      }

      return new MainActivityTabBinding((ConstraintLayout) rootView, llMainLayout,
          mBottomNavigationView, mContentFL);
    }
    // getResourceName returns the full package:type/entry form, such as one ending in
    // id/mContentFL, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
