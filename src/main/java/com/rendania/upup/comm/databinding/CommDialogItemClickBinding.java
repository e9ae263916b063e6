/*
 * Gives typed access to comm_dialog_item_click. inflate creates the layout and passes its root to
 * bind, which looks up the icon, the item container, the text and the close icon by id, in that
 * order, and builds the binding only if all four exist. Each field is final and set once in the
 * private constructor.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_dialog_item_click: one clickable item (icon and text) and a close icon.
 */
public final class CommDialogItemClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView vCloseIv;

  private CommDialogItemClickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llItemContent, @NonNull TextView tvContent, @NonNull ImageView vCloseIv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItemContent = llItemContent;
    this.tvContent = tvContent;
    this.vCloseIv = vCloseIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogItemClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogItemClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_dialog_item_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogItemClickBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The ids mix two naming styles, iv_icon next to llItemContent, and each field takes the
      // camel-case form of its id.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llItemContent;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vCloseIv;
      ImageView vCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (vCloseIv == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every lookup has passed.
      return new CommDialogItemClickBinding((ConstraintLayout) rootView, ivIcon, llItemContent, tvContent, vCloseIv);
    }
    // With tv_content absent, the message ends in id/tv_content, since getResourceName returns the
    // full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
