/*
 * Binds the tips popup layout: inflate builds R.layout.tips_popup_window and bind looks up a
 * BubbleLayout and a TextView by id. Both are stored, with the ConstraintLayout root, in a holder
 * whose fields never change after construction. getRoot returns that root as the view a caller
 * adds to a container.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_translate.R;
import com.rendania.upup.comm.widget.BubbleLayout;

public final class TipsPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout blRoot;

  @NonNull
  public final TextView tvContent;

  private TipsPopupWindowBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleLayout blRoot,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tips_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsPopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // bl_root is searched for among the root's descendants, so it is a separate view nested inside
    // the ConstraintLayout root, not the root itself. If both ids are missing, the message names
    // bl_root because it is checked first.
    missingId: {
      id = R.id.bl_root;
      BubbleLayout blRoot = ViewBindings.findChildViewById(rootView, id);
      if (blRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TipsPopupWindowBinding((ConstraintLayout) rootView, blRoot, tvContent);
    }
    // Only runs after a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
