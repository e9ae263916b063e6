/*
 * Binds layout_google_duration, whose root is a ShadowLayout, to four text views plus the root
 * itself, exposed as main. inflate builds the tree from the resource and passes the root to bind.
 * bind casts the root first, then resolves the duration-detail, duration, storage and
 * current-storage text IDs in that order. It returns the holder, or throws an exception naming the
 * first ID not found.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.rendania.module_mine.R;

public final class LayoutGoogleDurationBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * This is the same object as rootView, obtained by casting the root rather than by an ID search.
   */
  @NonNull
  public final ShadowLayout main;

  @NonNull
  public final TextView tvDurationDetail;

  @NonNull
  public final TextView tvMineDuration;

  @NonNull
  public final TextView tvMineStorage;

  @NonNull
  public final TextView tvStorageCurrent;

  @NonNull
  public static LayoutGoogleDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; the inflater never attaches the view. addView does
   * that afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutGoogleDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_google_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  private LayoutGoogleDurationBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout main,
      @NonNull TextView tvDurationDetail, @NonNull TextView tvMineDuration,
      @NonNull TextView tvMineStorage, @NonNull TextView tvStorageCurrent) {
    this.rootView = rootView;
    this.main = main;
    this.tvDurationDetail = tvDurationDetail;
    this.tvMineDuration = tvMineDuration;
    this.tvMineStorage = tvMineStorage;
    this.tvStorageCurrent = tvStorageCurrent;
  }

  @NonNull
  public static LayoutGoogleDurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the other bindings, the root cast comes first, so a root that is not a ShadowLayout
    // fails with ClassCastException before any ID is searched. id is still unassigned at that
    // point, but it is read only after a break, and no break can happen before the first lookup
    // sets it.
    missingId: {
      ShadowLayout main = (ShadowLayout) rootView;

      id = R.id.tv_duration_detail;
      // findChildViewById looks only below the root, so each of these text views must be a
      // descendant and not the root itself.
      TextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetail == null) {
        break missingId;
      }

      id = R.id.tv_mine_duration;
      TextView tvMineDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDuration == null) {
        break missingId;
      }

      id = R.id.tv_mine_storage;
      TextView tvMineStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_current;
      TextView tvStorageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageCurrent == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as main, so getRoot() and main return the same
      // ShadowLayout.
      return new LayoutGoogleDurationBinding((ShadowLayout) rootView, main, tvDurationDetail,
          tvMineDuration, tvMineStorage, tvStorageCurrent);
    }
    // Only a break reaches this line. The numeric ID left in id becomes its resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
