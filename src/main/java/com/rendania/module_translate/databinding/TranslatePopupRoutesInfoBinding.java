/*
 * Wraps the translate_popup_routes_info layout as a typed holder of its views. Both inflate
 * overloads build the tree, attach it only on request and then pass the root to bind. bind looks
 * up the bubble container and the routes list by id, then either returns a binding holding the
 * root and both children or throws. The binding keeps nothing but these final references, so one
 * instance belongs to exactly one inflated tree.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_translate.R;
import com.rendania.upup.comm.widget.BubbleLayout;

public final class TranslatePopupRoutesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout blRoot;

  @NonNull
  public final RecyclerView rvRoutesInfo;

  private TranslatePopupRoutesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout blRoot, @NonNull RecyclerView rvRoutesInfo) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.rvRoutesInfo = rvRoutesInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatePopupRoutesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatePopupRoutesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the parent supply layout params.
    // Passing true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.translate_popup_routes_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatePopupRoutesInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.bl_root;
      // findChildViewById searches the root's descendants but not the root itself, so bl_root must
      // sit below the ConstraintLayout.
      BubbleLayout blRoot = ViewBindings.findChildViewById(rootView, id);
      if (blRoot == null) {
        break missingId;
      }

      id = R.id.rv_routes_info;
      RecyclerView rvRoutesInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutesInfo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TranslatePopupRoutesInfoBinding((ConstraintLayout) rootView, blRoot, rvRoutesInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
