/*
 * Binds mine_layout_record_time_item, whose whole layout is a single TextView. inflate creates it
 * and bind wraps that root. The same view is exposed as both getRoot() and tvTitle, so no child
 * lookup by id is needed.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendania.module_mine.R;

public final class MineLayoutRecordTimeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private MineLayoutRecordTimeItemBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutRecordTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutRecordTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_record_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutRecordTimeItemBinding bind(@NonNull View rootView) {
    // No id lookup happens here that could otherwise fail, so a null root is rejected directly
    // with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view. The cast throws ClassCastException if the layout's root is not a
    // TextView.
    TextView tvTitle = (TextView) rootView;

    return new MineLayoutRecordTimeItemBinding((TextView) rootView, tvTitle);
  }
}
