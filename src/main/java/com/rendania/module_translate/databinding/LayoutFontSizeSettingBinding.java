/*
 * Wraps layout_font_size_setting, a ConstraintLayout holding a MyRuleSeekBar, three text views, a
 * close image and two nested ConstraintLayouts. bind finds each required child by id in a fixed
 * order and throws on the first one absent. Only then does it call the private constructor, so
 * every public field of a returned instance is non-null. The inflate overloads inflate the layout
 * with attachToRoot false, optionally add the root to the parent, and delegate to bind.
 */
package com.rendania.module_translate.databinding;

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

import co.rendania.module_translate.widget.MyRuleSeekBar;

import com.rendania.module_translate.R;

public final class LayoutFontSizeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTextContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * The seek bar type from co.rendania.module_translate.widget; the view with id v_rule_seek_bar
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MyRuleSeekBar vRuleSeekBar;

  @NonNull
  public static LayoutFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and its layout attributes have
    // no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontSizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_font_size_setting, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true requires a
    // non-null parent.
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

  private LayoutFontSizeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTextContent, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvBottom, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull MyRuleSeekBar vRuleSeekBar) {
    this.rootView = rootView;
    this.clTextContent = clTextContent;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.vRuleSeekBar = vRuleSeekBar;
  }

  @NonNull
  public static LayoutFontSizeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_text_content;
      ConstraintLayout clTextContent = ViewBindings.findChildViewById(rootView, id);
      if (clTextContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Checked last; if an earlier child is missing, this lookup never runs and the message names
      // that earlier id instead.
      id = R.id.v_rule_seek_bar;
      MyRuleSeekBar vRuleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vRuleSeekBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, matching getRoot's
      // return type.
      return new LayoutFontSizeSettingBinding((ConstraintLayout) rootView, clTextContent, ivClose,
          llContent, tvBottom, tvTitle, tvTop, vRuleSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
