/*
 * Binds layout_domestic_duration, a layout with a ConstraintLayout root holding the btnGet text
 * view, an icon and a title, to typed references. inflate creates the tree and hands the root to
 * bind. bind resolves the three child IDs and exposes the root twice: through getRoot() and as
 * itemPackage.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;

public final class LayoutDomesticDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  /**
   * This is the same object as rootView. bind takes it by casting the root, since child lookups
   * cannot return the root.
   */
  @NonNull
  public final ConstraintLayout itemPackage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static LayoutDomesticDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters while inflating. Attaching happens separately through
   * addView, so attachToParent true with a null parent is not allowed.
   */
  @NonNull
  public static LayoutDomesticDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_domestic_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutDomesticDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGet, @NonNull ConstraintLayout itemPackage, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.itemPackage = itemPackage;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDomesticDurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search. When a break leaves the block, id therefore names the
    // missing view used in the exception.
    missingId: {
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after btn_get was found, so a missing btn_get is reported first.
      ConstraintLayout itemPackage = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDomesticDurationBinding((ConstraintLayout) rootView, btnGet, itemPackage,
          ivIcon, tvTitle);
    }
    // This runs only after a break. getResourceName converts the failed ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
