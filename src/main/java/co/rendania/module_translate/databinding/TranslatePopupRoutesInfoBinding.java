/*
 * Wraps the translate_popup_routes_info layout: a ConstraintLayout root containing a BubbleLayout
 * and a RecyclerView, both exposed as fields for callers to configure. inflate creates the view
 * tree and hands it to bind, which resolves both children by id.
 */
package co.rendania.module_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rendania.module_translate.R;

import com.rendania.upup.comm.widget.BubbleLayout;

public final class TranslatePopupRoutesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout blRoot;

  @NonNull
  public final RecyclerView rvRoutesInfo;

  private TranslatePopupRoutesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout blRoot, @NonNull RecyclerView rvRoutesInfo) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.rvRoutesInfo = rvRoutesInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatePopupRoutesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatePopupRoutesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching separately keeps the inflated root as the
    // view handed to bind, since inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.translate_popup_routes_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatePopupRoutesInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first; the first null result breaks out of missingId with that id,
    // and getResourceName converts it into a readable name for the NullPointerException message.
    int id;
    missingId: {
      id = R.id.bl_root;
      BubbleLayout blRoot = ViewBindings.findChildViewById(rootView, id);
      if (blRoot == null) {
        break missingId;
      }

      id = R.id.rv_routes_info;
      RecyclerView rvRoutesInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutesInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new TranslatePopupRoutesInfoBinding((ConstraintLayout) rootView, blRoot, rvRoutesInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
