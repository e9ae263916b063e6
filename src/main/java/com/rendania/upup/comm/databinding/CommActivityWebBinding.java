/*
 * Gives typed access to the comm_activity_web layout: a FrameLayout container and the included
 * title bar. inflate builds the tree and delegates to bind, which finds both views by id, wraps
 * the title bar in its own binding, and throws, naming the first missing id.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.comm.R;

public final class CommActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container itself is referenced here; views added to it later are not held by this
   * binding.
   */
  @NonNull
  public final FrameLayout vContainerFl;

  @NonNull
  public final CommIncludeTitleBarBinding vTitleBar;

  private CommActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout vContainerFl, @NonNull CommIncludeTitleBarBinding vTitleBar) {
    this.rootView = rootView;
    this.vContainerFl = vContainerFl;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to derive layout parameters; adding the
    // root to parent, if requested, happens separately below.
    View root = inflater.inflate(R.layout.comm_activity_web, parent, false);
    // attachToParent true requires a non-null parent, and the root is added before bind checks the
    // ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // For example, if vContainerFl is found but vTitleBar is not, id holds R.id.vTitleBar when the
    // block is left, and that name goes into the message.
    missingId: {
      id = R.id.vContainerFl;
      FrameLayout vContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (vContainerFl == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The title bar is first found as a plain View and then passed to
      // CommIncludeTitleBarBinding.bind to build the nested binding stored in vTitleBar.
      CommIncludeTitleBarBinding binding_vTitleBar = CommIncludeTitleBarBinding.bind(vTitleBar);

      return new CommActivityWebBinding((ConstraintLayout) rootView, vContainerFl,
          binding_vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
