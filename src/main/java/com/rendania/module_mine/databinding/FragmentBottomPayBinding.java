/*
 * Wraps the fragment_bottom_pay layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. Bind resolves every child once, in a fixed order, and stops at the first ID it cannot
 * find. An instance only holds the references it was given at construction and adds no behaviour
 * to the views.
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

import com.rendania.module_mine.R;
import com.rendania.upup.comm.button.CommonButton;

public final class FragmentBottomPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type comes from the cast
   * in bind, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton cbConfirm;

  @NonNull
  public final LinearLayout clTextContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Declared as CommonButton rather than TextView. The assignment in bind casts to this type, so
   * the view with ID tv_fish_tip must be a CommonButton or binding throws ClassCastException.
   */
  @NonNull
  public final CommonButton tvFishTip;

  @NonNull
  public final TextView tvPayItemCurrentTitle;

  @NonNull
  public final TextView tvPayItemNameTitle;

  @NonNull
  public final TextView tvPayItemPriceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBottomPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton cbConfirm, @NonNull LinearLayout clTextContent,
      @NonNull ImageView ivClose, @NonNull View line1, @NonNull View line2,
      @NonNull CommonButton tvFishTip, @NonNull TextView tvPayItemCurrentTitle,
      @NonNull TextView tvPayItemNameTitle, @NonNull TextView tvPayItemPriceTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.clTextContent = clTextContent;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.tvFishTip = tvFishTip;
    this.tvPayItemCurrentTitle = tvPayItemCurrentTitle;
    this.tvPayItemNameTitle = tvPayItemNameTitle;
    this.tvPayItemPriceTitle = tvPayItemPriceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind; on the inflate path this is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static FragmentBottomPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only to build
    // matching LayoutParams, and addView does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the failed ID. Reaching the return means all ten children were found. Example: if
    // iv_close is absent, cb_confirm and cl_text_content resolve, then the break leaves id equal
    // to R.id.iv_close.
    missingId: {
      id = R.id.cb_confirm;
      CommonButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.cl_text_content;
      LinearLayout clTextContent = ViewBindings.findChildViewById(rootView, id);
      if (clTextContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_fish_tip;
      CommonButton tvFishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFishTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_item_current_title;
      TextView tvPayItemCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayItemCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_item_name_title;
      TextView tvPayItemNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayItemNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_item_price_title;
      TextView tvPayItemPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayItemPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child lookup succeeded.
      return new FragmentBottomPayBinding((ConstraintLayout) rootView, cbConfirm, clTextContent,
          ivClose, line1, line2, tvFishTip, tvPayItemCurrentTitle, tvPayItemNameTitle,
          tvPayItemPriceTitle, tvTitle);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message
    // names the missing view. Only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
