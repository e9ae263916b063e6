/*
 * Inflates the transaction-record screen layout, or takes an already inflated root, and resolves
 * six required child views by id into public final fields next to a ConstraintLayout root. Both
 * inflate overloads end in bind, so every instance is built by bind's lookups. A layout that lacks
 * any of the six ids fails at once with a NullPointerException that names the missing id, instead
 * of failing later when a field is first used.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;
import com.rendania.upup.comm.widget.ToolbarView;

public final class ActivityMineTransRecordBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming view to ConstraintLayout, so the layout's top
   * element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final RecyclerView rvRecordData;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmptyPlaceholder;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so only bind can call it, and only after every lookup has returned a non-null view.
   */
  private ActivityMineTransRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomContainer, @NonNull RecyclerView rvRecordData,
      @NonNull ToolbarView toolbar, @NonNull TextView tvDelete, @NonNull TextView tvEmptyPlaceholder,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.clBottomContainer = clBottomContainer;
    this.rvRecordData = rvRecordData;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvEmptyPlaceholder = tvEmptyPlaceholder;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTransRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTransRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false applies the parent's LayoutParams without
    // attaching; attaching is done separately below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mine_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTransRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still holding
    // the first missing view; for example, if tv_delete is absent, the first three lookups succeed
    // and the message names tv_delete.
    missingId: {
      id = R.id.cl_bottom_container;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.rv_record_data;
      RecyclerView rvRecordData = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_empty_placeholder;
      TextView tvEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new ActivityMineTransRecordBinding((ConstraintLayout) rootView, clBottomContainer,
          rvRecordData, toolbar, tvDelete, tvEmptyPlaceholder, tvSelectAll);
    }
    // This is reached only through a break; getResourceName turns the int id into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
