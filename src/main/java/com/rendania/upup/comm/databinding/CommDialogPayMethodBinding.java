/*
 * Binds the comm_dialog_pay_method layout, which has two payment rows and some shared views. Each
 * row has a container, a radio ImageView, an icon and a label; the shared views are a title, a
 * warning text, a close image and a confirm text. inflate creates the tree and passes its root to
 * bind. bind resolves twelve child views by id in a fixed order and builds the binding only if all
 * are found. The binding only holds references: it keeps no selection state and sets no listeners.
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

public final class CommDialogPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row container is its own ConstraintLayout, distinct from rootView, so changes made to it
   * affect only that row.
   */
  @NonNull
  public final ConstraintLayout llGooglePay;

  @NonNull
  public final ConstraintLayout llWechatPay;

  /**
   * radioGoogle and radioWechat are plain ImageViews, not RadioButtons, so they keep no checked
   * state; any mark of the chosen row must be set on them by the caller, and nothing here keeps
   * the two exclusive.
   */
  @NonNull
  public final ImageView radioGoogle;

  @NonNull
  public final ImageView radioWechat;

  @NonNull
  public final ImageView vCloseIv;

  /**
   * vConfirmTv is a TextView rather than a Button, so it reacts to taps only through the layout's
   * attributes or a listener the caller sets.
   */
  @NonNull
  public final TextView vConfirmTv;

  @NonNull
  public final ImageView vGoogleIcon;

  @NonNull
  public final TextView vGoogleText;

  @NonNull
  public final TextView vTitleTv;

  @NonNull
  public final TextView vWarningText;

  @NonNull
  public final ImageView vWechatIcon;

  @NonNull
  public final TextView vWechatText;

  private CommDialogPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llGooglePay, @NonNull ConstraintLayout llWechatPay,
      @NonNull ImageView radioGoogle, @NonNull ImageView radioWechat, @NonNull ImageView vCloseIv,
      @NonNull TextView vConfirmTv, @NonNull ImageView vGoogleIcon, @NonNull TextView vGoogleText,
      @NonNull TextView vTitleTv, @NonNull TextView vWarningText, @NonNull ImageView vWechatIcon,
      @NonNull TextView vWechatText) {
    this.rootView = rootView;
    this.llGooglePay = llGooglePay;
    this.llWechatPay = llWechatPay;
    this.radioGoogle = radioGoogle;
    this.radioWechat = radioWechat;
    this.vCloseIv = vCloseIv;
    this.vConfirmTv = vConfirmTv;
    this.vGoogleIcon = vGoogleIcon;
    this.vGoogleText = vGoogleText;
    this.vTitleTv = vTitleTv;
    this.vWarningText = vWarningText;
    this.vWechatIcon = vWechatIcon;
    this.vWechatText = vWechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the inflated root; with attachToParent true it
   * must not be null, as addView is called on it.
   */
  @NonNull
  public static CommDialogPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_dialog_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, and the first break skips every later check. So if both
   * vGoogleIcon and vWechatIcon are missing, only vGoogleIcon is reported.
   */
  @NonNull
  public static CommDialogPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llGooglePay;
      ConstraintLayout llGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (llGooglePay == null) {
        break missingId;
      }

      id = R.id.llWechatPay;
      ConstraintLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.radioGoogle;
      ImageView radioGoogle = ViewBindings.findChildViewById(rootView, id);
      if (radioGoogle == null) {
        break missingId;
      }

      id = R.id.radioWechat;
      ImageView radioWechat = ViewBindings.findChildViewById(rootView, id);
      if (radioWechat == null) {
        break missingId;
      }

      id = R.id.vCloseIv;
      ImageView vCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (vCloseIv == null) {
        break missingId;
      }

      id = R.id.vConfirmTv;
      TextView vConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmTv == null) {
        break missingId;
      }

      id = R.id.vGoogleIcon;
      ImageView vGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vGoogleIcon == null) {
        break missingId;
      }

      id = R.id.vGoogleText;
      TextView vGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (vGoogleText == null) {
        break missingId;
      }

      id = R.id.vTitleTv;
      TextView vTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTv == null) {
        break missingId;
      }

      id = R.id.vWarningText;
      TextView vWarningText = ViewBindings.findChildViewById(rootView, id);
      if (vWarningText == null) {
        break missingId;
      }

      id = R.id.vWechatIcon;
      ImageView vWechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (vWechatIcon == null) {
        break missingId;
      }

      id = R.id.vWechatText;
      TextView vWechatText = ViewBindings.findChildViewById(rootView, id);
      if (vWechatText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new CommDialogPayMethodBinding((ConstraintLayout) rootView, llGooglePay, llWechatPay,
          radioGoogle, radioWechat, vCloseIv, vConfirmTv, vGoogleIcon, vGoogleText, vTitleTv,
          vWarningText, vWechatIcon, vWechatText);
    }
    // getResourceName turns the stored id into a package:id/name string, for example one ending in
    // id/vWarningText when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
