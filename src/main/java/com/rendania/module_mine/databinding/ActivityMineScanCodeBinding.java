/*
 * Gives typed access to the views of the activity_mine_scan_code layout: a camera PreviewView, a
 * ViewfinderView, text labels, images, buttons and nested ConstraintLayouts. inflate creates the
 * layout and hands its root to bind. bind checks twelve children by id in a fixed order and builds
 * the holder only when all exist. A missing child stops binding with a NullPointerException naming
 * it. The root is bound twice, as getRoot's value and as main, without any lookup.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.rendania.module_mine.R;
import com.rendania.upup.comm.button.CommonButton;

public final class ActivityMineScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivQrErrorTip;

  @NonNull
  public final TextView ivQrLoginText;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * CameraX preview view; this class only holds the reference and starts no camera use itself.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView vBackIv;

  @NonNull
  public final CommonButton vCancelBtn;

  @NonNull
  public final ConstraintLayout vConfirmLayout;

  @NonNull
  public final CommonButton vContinueBtn;

  @NonNull
  public final ImageView vImageComputer;

  @NonNull
  public final ConstraintLayout vTitleLayout;

  @NonNull
  public final TextView vTitleRightTv;

  @NonNull
  public final TextView vTitleTv;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityMineScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivQrErrorTip, @NonNull TextView ivQrLoginText,
      @NonNull ConstraintLayout main, @NonNull PreviewView previewView, @NonNull ImageView vBackIv,
      @NonNull CommonButton vCancelBtn, @NonNull ConstraintLayout vConfirmLayout,
      @NonNull CommonButton vContinueBtn, @NonNull ImageView vImageComputer,
      @NonNull ConstraintLayout vTitleLayout, @NonNull TextView vTitleRightTv,
      @NonNull TextView vTitleTv, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivQrErrorTip = ivQrErrorTip;
    this.ivQrLoginText = ivQrLoginText;
    this.main = main;
    this.previewView = previewView;
    this.vBackIv = vBackIv;
    this.vCancelBtn = vCancelBtn;
    this.vConfirmLayout = vConfirmLayout;
    this.vContinueBtn = vContinueBtn;
    this.vImageComputer = vImageComputer;
    this.vTitleLayout = vTitleLayout;
    this.vTitleRightTv = vTitleRightTv;
    this.vTitleTv = vTitleTv;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's layout_* attributes produce no layout params until
   * the root is added somewhere.
   */
  @NonNull
  public static ActivityMineScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; the manual attach below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineScanCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves id at the lookup that failed. With previewView absent, for instance, the
    // checks stop at the third lookup and the remaining nine are never attempted.
    missingId: {
      id = R.id.ivQrErrorTip;
      TextView ivQrErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivQrErrorTip == null) {
        break missingId;
      }

      id = R.id.ivQrLoginText;
      TextView ivQrLoginText = ViewBindings.findChildViewById(rootView, id);
      if (ivQrLoginText == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only below rootView;
      // this throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.previewView;
      // The generic return type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException here rather than returning null.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.vBackIv;
      ImageView vBackIv = ViewBindings.findChildViewById(rootView, id);
      if (vBackIv == null) {
        break missingId;
      }

      id = R.id.vCancelBtn;
      CommonButton vCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (vCancelBtn == null) {
        break missingId;
      }

      id = R.id.vConfirmLayout;
      ConstraintLayout vConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (vConfirmLayout == null) {
        break missingId;
      }

      id = R.id.vContinueBtn;
      CommonButton vContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (vContinueBtn == null) {
        break missingId;
      }

      id = R.id.vImageComputer;
      ImageView vImageComputer = ViewBindings.findChildViewById(rootView, id);
      if (vImageComputer == null) {
        break missingId;
      }

      id = R.id.vTitleLayout;
      ConstraintLayout vTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLayout == null) {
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

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main.
      return new ActivityMineScanCodeBinding((ConstraintLayout) rootView, ivQrErrorTip,
          ivQrLoginText, main, previewView, vBackIv, vCancelBtn, vConfirmLayout, vContinueBtn,
          vImageComputer, vTitleLayout, vTitleRightTv, vTitleTv, viewfinderView);
    }
    // Only the error path reaches here; getResourceName gives the failed id's full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
