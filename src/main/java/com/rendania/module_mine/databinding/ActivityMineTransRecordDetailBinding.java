/*
 * Binds the transaction-record detail layout by inflating it or taking a given root, then looks up
 * seven required children, including a scroll container, its text and a plain View. The fields are
 * final and filled only after all lookups succeed, so callers can use them without null checks.
 * Each inflate call finishes in bind, and bind throws NullPointerException naming the first id it
 * cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;

public final class ActivityMineTransRecordDetailBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExportTip;

  @NonNull
  public final TextView tvSummary;

  /**
   * Typed as plain View, so any kind of view with this id passes the lookup.
   */
  @NonNull
  public final View vShowSelect;

  /**
   * Private; an instance exists only once bind has resolved all seven views.
   */
  private ActivityMineTransRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivToolbarMore,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvContent,
      @NonNull TextView tvExportTip, @NonNull TextView tvSummary, @NonNull View vShowSelect) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivToolbarMore = ivToolbarMore;
    this.nsvContent = nsvContent;
    this.tvContent = tvContent;
    this.tvExportTip = tvExportTip;
    this.tvSummary = tvSummary;
    this.vShowSelect = vShowSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTransRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTransRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_trans_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTransRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is set before each one, so the error always reports the
    // earliest missing view; if nsv_content is absent, only the two image lookups succeed first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_more;
      ImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      // findChildViewById is generic, so a view with this id that is not a NestedScrollView causes
      // a ClassCastException here rather than a null.
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_export_tip;
      TextView tvExportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExportTip == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.v_show_select;
      View vShowSelect = ViewBindings.findChildViewById(rootView, id);
      if (vShowSelect == null) {
        break missingId;
      }

      return new ActivityMineTransRecordDetailBinding((ConstraintLayout) rootView, ivBack,
          ivToolbarMore, nsvContent, tvContent, tvExportTip, tvSummary, vShowSelect);
    }
    // getResourceName gives the "package:id/name" form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
