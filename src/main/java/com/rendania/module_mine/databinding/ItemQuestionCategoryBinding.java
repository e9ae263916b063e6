/*
 * Binds the item_question_category layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up the choose icon, the name
 * text and the divider line under that root, then stores them with the root in one holder whose
 * fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_mine.R;

public final class ItemQuestionCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vSpaceLine;

  @NonNull
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if one is given, only supplies layout parameters during inflation, and the
   * inflater is never asked to attach. Attaching is done afterwards by addView when attachToParent
   * is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_category, parent, false);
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

  private ItemQuestionCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose,
      @NonNull TextView tvName, @NonNull View vSpaceLine) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvName = tvName;
    this.vSpaceLine = vSpaceLine;
  }

  @NonNull
  public static ItemQuestionCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path. id is set before each
    // search, so after a break it still holds the ID that was not found. The checks run top to
    // bottom and stop at the first null.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_space_line;
      View vSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceLine == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException, and only after all three children were found.
      return new ItemQuestionCategoryBinding((ConstraintLayout) rootView, ivChoose, tvName,
          vSpaceLine);
    }
    // This is reached only by a break. getResourceName turns the numeric ID into its readable
    // package:type/entry name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
