/*
 * Binds the home fragment layout to typed references: inflate loads
 * R.layout.translate_fragment_home and hands its root to bind, which looks up the two buttons by
 * ID and builds an instance holding them with the root. bind either returns a complete binding or
 * throws, so callers never receive a partly filled one.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_translate.R;

public final class TranslateFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button openModePage;

  @NonNull
  public final Button openSamplePage;

  private TranslateFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button openModePage, @NonNull Button openSamplePage) {
    this.rootView = rootView;
    this.openModePage = openModePage;
    this.openSamplePage = openSamplePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so that bind runs on the detached
    // root. parent is still passed so that its layout params apply. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.translate_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateFragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A missing view breaks out of this block, which skips the return and lands on the throw with
    // id still naming that view.
    missingId: {
      id = R.id.open_mode_page;
      Button openModePage = ViewBindings.findChildViewById(rootView, id);
      if (openModePage == null) {
        break missingId;
      }

      id = R.id.open_sample_page;
      Button openSamplePage = ViewBindings.findChildViewById(rootView, id);
      if (openSamplePage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TranslateFragmentHomeBinding((ConstraintLayout) rootView, openModePage,
          openSamplePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
