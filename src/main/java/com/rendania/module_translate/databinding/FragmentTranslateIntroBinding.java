/*
 * Holds typed references to the title text view and the PAGView of the fragment_translate_intro
 * layout, whose root must be a ConstraintLayout. Callers can inflate the layout through either
 * inflate overload, both of which end in bind. They can also pass an already inflated root
 * straight to bind. bind looks up each child by id and throws if any is absent, so the private
 * constructor only runs once both views are found and every field of an instance is set.
 */
package com.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.module_translate.R;

import org.libpag.PAGView;

public final class FragmentTranslateIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagIntro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentTranslateIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_translate_intro, parent, false);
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

  private FragmentTranslateIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView pagIntro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pagIntro = pagIntro;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentTranslateIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pag_intro;
      PAGView pagIntro = ViewBindings.findChildViewById(rootView, id);
      if (pagIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTranslateIntroBinding((ConstraintLayout) rootView, pagIntro, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
