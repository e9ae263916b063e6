/*
 * Exposes the eight children of layout_rule_seekbar: an AppCompatSeekBar, three text views and
 * four plain View elements. bind looks them up in a fixed order and throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null field. The inflate
 * overloads inflate the layout and pass the root to bind, adding it to the parent only when asked.
 * getRoot returns the ConstraintLayout that bind was given.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_translate.R;

public final class LayoutRuleSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatSeekBar, so the view with id seekBar must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue5;

  /**
   * These four fields are typed as plain View, so bind accepts any view class under ids
   * v_end_pointer, v_middle_pointer, v_seek_bar_bg and v_start_pointer.
   */
  @NonNull
  public final View vEndPointer;

  @NonNull
  public final View vMiddlePointer;

  @NonNull
  public final View vSeekBarBg;

  @NonNull
  public final View vStartPointer;

  @NonNull
  public static LayoutRuleSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuleSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done by addView, so
    // inflate never attaches twice.
    View root = inflater.inflate(R.layout.layout_rule_seekbar, parent, false);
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

  private LayoutRuleSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvValue1, @NonNull TextView tvValue3,
      @NonNull TextView tvValue5, @NonNull View vEndPointer, @NonNull View vMiddlePointer,
      @NonNull View vSeekBarBg, @NonNull View vStartPointer) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvValue1 = tvValue1;
    this.tvValue3 = tvValue3;
    this.tvValue5 = tvValue5;
    this.vEndPointer = vEndPointer;
    this.vMiddlePointer = vMiddlePointer;
    this.vSeekBarBg = vSeekBarBg;
    this.vStartPointer = vStartPointer;
  }

  @NonNull
  public static LayoutRuleSeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.seekBar;
      // findChildViewById searches beneath rootView, so an id set on the root itself does not
      // count as found here.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.v_end_pointer;
      View vEndPointer = ViewBindings.findChildViewById(rootView, id);
      if (vEndPointer == null) {
        break missingId;
      }

      id = R.id.v_middle_pointer;
      View vMiddlePointer = ViewBindings.findChildViewById(rootView, id);
      if (vMiddlePointer == null) {
        break missingId;
      }

      id = R.id.v_seek_bar_bg;
      View vSeekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vSeekBarBg == null) {
        break missingId;
      }

      id = R.id.v_start_pointer;
      View vStartPointer = ViewBindings.findChildViewById(rootView, id);
      if (vStartPointer == null) {
        break missingId;
      }

      return new LayoutRuleSeekbarBinding((ConstraintLayout) rootView, seekBar, tvValue1, tvValue3,
          tvValue5, vEndPointer, vMiddlePointer, vSeekBarBg, vStartPointer);
    }
    // Example: a layout without v_seek_bar_bg passes the first six checks, breaks with id set to
    // v_seek_bar_bg, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
