/*
 * Binds the home_layout_banner_data layout, whose whole tree is a single ImageView. Since there
 * are no children to look up, bind only casts the root, so ivBannerBg and getRoot return the same
 * object.
 */
package com.rendania.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendania.module_home.R;

public final class HomeLayoutBannerDataBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBannerBg;

  private HomeLayoutBannerDataBinding(@NonNull ImageView rootView, @NonNull ImageView ivBannerBg) {
    this.rootView = rootView;
    this.ivBannerBg = ivBannerBg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBannerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBannerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ImageView itself; addView then attaches it
    // only on request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_banner_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBannerDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivBannerBg is the root itself, cast once more; a root of any other type fails here with
    // ClassCastException.
    ImageView ivBannerBg = (ImageView) rootView;
    return new HomeLayoutBannerDataBinding((ImageView) rootView, ivBannerBg);
  }
}
