/*
 * View binding for the activity_mine_pay layout. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The public final fields give typed access to those views,
 * and getRoot returns the root.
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
import com.rendania.upup.comm.button.CommonButton;
import com.rendania.upup.comm.widget.ToolbarView;

/**
 * Binds activity_mine_pay (the pay screen). Apart from the root, all six views are required.
 */
public final class ActivityMinePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomGroup;

  @NonNull
  public final RecyclerView rvPayInfo;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvInstructionTitle;

  @NonNull
  public final CommonButton tvPayNow;

  private ActivityMinePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomGroup,
      @NonNull RecyclerView rvPayInfo,
      @NonNull ToolbarView toolbar,
      @NonNull TextView tvInstruction,
      @NonNull TextView tvInstructionTitle,
      @NonNull CommonButton tvPayNow) {
    this.rootView = rootView;
    this.clBottomGroup = clBottomGroup;
    this.rvPayInfo = rvPayInfo;
    this.toolbar = toolbar;
    this.tvInstruction = tvInstruction;
    this.tvInstructionTitle = tvInstructionTitle;
    this.tvPayNow = tvPayNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added explicitly below. attachToParent true
    // therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_mine_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. The message
    // then names the first missing view in lookup order.
    missingId: {
      id = R.id.cl_bottom_group;
      // The lookup searches below rootView. A view found under the right id but of another class
      // throws ClassCastException here, not the NullPointerException below.
      ConstraintLayout clBottomGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomGroup == null) {
        break missingId;
      }

      id = R.id.rv_pay_info;
      RecyclerView rvPayInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPayInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_instruction_title;
      TextView tvInstructionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      CommonButton tvPayNow = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ActivityMinePayBinding((ConstraintLayout) rootView, clBottomGroup, rvPayInfo, toolbar, tvInstruction, tvInstructionTitle, tvPayNow);
    }
    // getResourceName yields the full "package:type/name" form, for example ending in
    // "id/tv_pay_now".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
