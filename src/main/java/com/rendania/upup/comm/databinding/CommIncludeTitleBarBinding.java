/*
 * Binds the views of the shared title bar layout to typed fields. Both inflate methods build the
 * layout and pass its root to bind, which finds each required child by id and stops at the first
 * one that is absent. The root must be a ConstraintLayout, because bind casts it and stores it as
 * both rootView and vTitleLayout. Callers read the public fields after inflate or bind, and no
 * view is looked up again later.
 */
package com.rendania.upup.comm.databinding;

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

import com.rendania.upup.comm.R;

/**
 * Holds the views of comm_include_title_bar, the title bar that screens include: back icon, title,
 * right text and right icon; the root layout is vTitleLayout.
 */
public final class CommIncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vBackIv;

  @NonNull
  public final ConstraintLayout vTitleLayout;

  @NonNull
  public final ImageView vTitleRightIcon;

  @NonNull
  public final TextView vTitleRightTv;

  @NonNull
  public final TextView vTitleTv;

  private CommIncludeTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vBackIv, @NonNull ConstraintLayout vTitleLayout, @NonNull ImageView vTitleRightIcon, @NonNull TextView vTitleRightTv, @NonNull TextView vTitleTv) {
    this.rootView = rootView;
    this.vBackIv = vBackIv;
    this.vTitleLayout = vTitleLayout;
    this.vTitleRightIcon = vTitleRightIcon;
    this.vTitleRightTv = vTitleRightTv;
    this.vTitleTv = vTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML's layout params are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and the view is added by hand below; the parent only
    // supplies layout params. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.comm_include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommIncludeTitleBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup jumps past the constructor, and id still holds the last id tried. For
    // example, if vBackIv and vTitleRightIcon are found but vTitleRightTv is not, the message
    // names vTitleRightTv.
    missingId: {
      id = R.id.vBackIv;
      ImageView vBackIv = ViewBindings.findChildViewById(rootView, id);
      if (vBackIv == null) {
        break missingId;
      }

      id = R.id.vTitleRightIcon;
      ImageView vTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.vTitleRightTv;
      TextView vTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleRightTv == null) {
        break missingId;
      }

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      // The root is the vTitleLayout view itself (an <include> may give it another id).
      ConstraintLayout vTitleLayout = (ConstraintLayout) rootView;

      return new CommIncludeTitleBarBinding((ConstraintLayout) rootView, vBackIv, vTitleLayout, vTitleRightIcon, vTitleRightTv, vTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
