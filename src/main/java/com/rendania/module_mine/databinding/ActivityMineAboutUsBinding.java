/*
 * Gives typed access to the twenty-one child views of the activity_mine_about_us layout, from the
 * toolbar and info containers down to the text views and version views. Both inflate overloads
 * delegate to bind, which resolves every child by id in one fixed sequence. If any lookup returns
 * null, bind stops at that point and throws with the resource name of that id. A view that is
 * present but of an unexpected class fails at its cast instead. A successful bind passes all views
 * to the private constructor, so every public field is non-null for the life of the instance.
 */
package com.rendania.module_mine.databinding;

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

import com.google.android.material.divider.MaterialDivider;
import com.rendania.module_mine.R;
import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.widget.ToolbarView;

public final class ActivityMineAboutUsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, and getRoot returns the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class for this id and applies no cast.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final CommonButton cbCopy;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clInfoGroup;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView iconReport;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final ConstraintLayout llReport;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSupportMac;

  @NonNull
  public final TextView tvSupportWin;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView tvWebLink;

  /**
   * Also a plain View, looked up without a cast, so only the id's presence is required.
   */
  @NonNull
  public final View vVersion;

  /**
   * Private, so instances come only from bind, which passes arguments only after every lookup has
   * returned non-null.
   */
  private ActivityMineAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull View badge,
      @NonNull CommonButton cbCopy, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clInfoGroup, @NonNull MaterialDivider divider,
      @NonNull ImageView iconReport, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llProtocol, @NonNull ConstraintLayout llReport,
      @NonNull ToolbarView toolbar, @NonNull TextView tvInfo,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvRateUs, @NonNull TextView tvReport,
      @NonNull TextView tvSupportMac, @NonNull TextView tvSupportWin,
      @NonNull TextView tvUserProtocol, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionNumber, @NonNull TextView tvWebLink, @NonNull View vVersion) {
    this.rootView = rootView;
    this.badge = badge;
    this.cbCopy = cbCopy;
    this.clInfo = clInfo;
    this.clInfoGroup = clInfoGroup;
    this.divider = divider;
    this.iconReport = iconReport;
    this.ivAppIcon = ivAppIcon;
    this.llProtocol = llProtocol;
    this.llReport = llReport;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvRateUs = tvRateUs;
    this.tvReport = tvReport;
    this.tvSupportMac = tvSupportMac;
    this.tvSupportWin = tvSupportWin;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersion = tvVersion;
    this.tvVersionNumber = tvVersionNumber;
    this.tvWebLink = tvWebLink;
    this.vVersion = vVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters by a
    // container; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the view is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAboutUsBinding bind(@NonNull View rootView) {
    // Updated before each of the twenty-one lookups, so when the block is left early it holds the
    // id that failed.
    int id;
    // Every lookup that returns null breaks to the shared error code after this block. The return
    // inside the block is reached only when all lookups succeed.
    missingId: {
      id = R.id.badge;
      // No cast here, matching the field's plain View type.
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cb_copy;
      // If a view with this id exists but is not a CommonButton, this cast throws
      // ClassCastException rather than the missing-view exception below.
      CommonButton cbCopy = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (cbCopy == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_info_group;
      ConstraintLayout clInfoGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInfoGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconReport;
      ImageView iconReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconReport == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.llReport;
      ConstraintLayout llReport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      // The toolbar id is resolved inside this layout's root only, so a view with the same id
      // elsewhere on screen does not satisfy it.
      id = R.id.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first miss ends them. For example, if both tv_info
      // and tv_web_link were absent, only tv_info would be reported.
      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_rate_us;
      TextView tvRateUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_support_mac;
      TextView tvSupportMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMac == null) {
        break missingId;
      }

      id = R.id.tv_support_win;
      TextView tvSupportWin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWin == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_web_link;
      TextView tvWebLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebLink == null) {
        break missingId;
      }

      id = R.id.v_version;
      // Like badge, this is fetched as a plain View with no cast.
      View vVersion = ViewBindings.findChildViewById(rootView, id);
      if (vVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as two TextViews, would still compile but would point fields at the wrong views.
      return new ActivityMineAboutUsBinding((ConstraintLayout) rootView, badge, cbCopy, clInfo,
          clInfoGroup, divider, iconReport, ivAppIcon, llProtocol, llReport, toolbar, tvInfo,
          tvPrivacyProtocol, tvRateUs, tvReport, tvSupportMac, tvSupportWin, tvUserProtocol,
          tvVersion, tvVersionNumber, tvWebLink, vVersion);
    }
    // getResourceName produces the package-qualified name of the id that failed, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
