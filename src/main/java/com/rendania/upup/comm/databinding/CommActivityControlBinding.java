/*
 * Gives code typed, final references to the views of the comm_activity_control layout, so nothing
 * has to be looked up by id later. Callers either use an inflate overload, which builds the view
 * tree and then calls bind, or pass an already inflated root straight to bind. bind looks up every
 * required id in a fixed order, builds the nested title bar binding, and hands everything to the
 * private constructor. If any id is absent it throws instead of returning a partly filled object.
 * Because every field is final, the binding reflects the view tree exactly as bind found it.
 */
package com.rendania.upup.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendania.upup.comm.R;

/**
 * Instances come only from bind, since the constructor is private; implementing ViewBinding lets
 * generic code reach the layout root through getRoot.
 */
public final class CommActivityControlBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, so a root of any other type fails with
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCrashJava;

  @NonNull
  public final AppCompatButton btnCrashNative;

  @NonNull
  public final CheckBox checkRecordAudio;

  @NonNull
  public final EditText edHostIpCustom;

  @NonNull
  public final EditText etCustomUrl;

  @NonNull
  public final RadioButton hostIpCustom;

  @NonNull
  public final RadioButton radioCustom;

  @NonNull
  public final RadioButton radioDev;

  @NonNull
  public final RadioButton radioRelease;

  @NonNull
  public final RadioButton radioUat;

  @NonNull
  public final RadioButton rbAdditionalClose;

  @NonNull
  public final RadioButton rbAdditionalOpen;

  @NonNull
  public final RadioGroup rgIp;

  @NonNull
  public final TextView textDebug;

  @NonNull
  public final TextView textEnv;

  @NonNull
  public final TextView textEnvCur;

  /**
   * textHostIP and textHostIp are two separate views whose ids differ only in letter case; bind
   * looks up each one and requires each on its own.
   */
  @NonNull
  public final TextView textHostIP;

  @NonNull
  public final TextView textHostIp;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final GridLayout vGridLayout;

  /**
   * Holds a nested binding for the included title bar rather than a raw view, so the title bar's
   * children are reached through vTitleBar's own fields.
   */
  @NonNull
  public final CommIncludeTitleBarBinding vTitleBar;

  /**
   * Only called from bind after every lookup has succeeded, so each argument is non-null; many
   * parameters share a type, so arguments passed in the wrong order would still compile and
   * silently wire the wrong view to a field.
   */
  private CommActivityControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCrashJava, @NonNull AppCompatButton btnCrashNative,
      @NonNull CheckBox checkRecordAudio, @NonNull EditText edHostIpCustom,
      @NonNull EditText etCustomUrl, @NonNull RadioButton hostIpCustom,
      @NonNull RadioButton radioCustom, @NonNull RadioButton radioDev,
      @NonNull RadioButton radioRelease, @NonNull RadioButton radioUat,
      @NonNull RadioButton rbAdditionalClose, @NonNull RadioButton rbAdditionalOpen,
      @NonNull RadioGroup rgIp, @NonNull TextView textDebug, @NonNull TextView textEnv,
      @NonNull TextView textEnvCur, @NonNull TextView textHostIP, @NonNull TextView textHostIp,
      @NonNull TextView tvAdditional, @NonNull TextView tvVersion, @NonNull GridLayout vGridLayout,
      @NonNull CommIncludeTitleBarBinding vTitleBar) {
    this.rootView = rootView;
    this.btnCrashJava = btnCrashJava;
    this.btnCrashNative = btnCrashNative;
    this.checkRecordAudio = checkRecordAudio;
    this.edHostIpCustom = edHostIpCustom;
    this.etCustomUrl = etCustomUrl;
    this.hostIpCustom = hostIpCustom;
    this.radioCustom = radioCustom;
    this.radioDev = radioDev;
    this.radioRelease = radioRelease;
    this.radioUat = radioUat;
    this.rbAdditionalClose = rbAdditionalClose;
    this.rbAdditionalOpen = rbAdditionalOpen;
    this.rgIp = rgIp;
    this.textDebug = textDebug;
    this.textEnv = textEnv;
    this.textEnvCur = textEnvCur;
    this.textHostIP = textHostIP;
    this.textHostIp = textHostIp;
    this.tvAdditional = tvAdditional;
    this.tvVersion = tvVersion;
    this.vGridLayout = vGridLayout;
    this.vTitleBar = vTitleBar;
  }

  /**
   * Returns the same root that was passed to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create LayoutParams that match
    // the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.comm_activity_control, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it directly; the
    // root is added before bind runs, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path is used whether the tree was just inflated here or supplied by the
    // caller.
    return bind(root);
  }

  @NonNull
  public static CommActivityControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so on a failed lookup it still holds the id that was
    // not found; for example, if btn_crash_java exists but btn_crash_native does not, the message
    // names btn_crash_native and no later id is tried.
    missingId: {
      id = R.id.btn_crash_java;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id set only on the root does not satisfy a lookup.
      AppCompatButton btnCrashJava = ViewBindings.findChildViewById(rootView, id);
      if (btnCrashJava == null) {
        break missingId;
      }

      id = R.id.btn_crash_native;
      AppCompatButton btnCrashNative = ViewBindings.findChildViewById(rootView, id);
      if (btnCrashNative == null) {
        break missingId;
      }

      id = R.id.check_record_audio;
      CheckBox checkRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (checkRecordAudio == null) {
        break missingId;
      }

      id = R.id.ed_hostIpCustom;
      EditText edHostIpCustom = ViewBindings.findChildViewById(rootView, id);
      if (edHostIpCustom == null) {
        break missingId;
      }

      id = R.id.et_custom_url;
      EditText etCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCustomUrl == null) {
        break missingId;
      }

      id = R.id.hostIpCustom;
      RadioButton hostIpCustom = ViewBindings.findChildViewById(rootView, id);
      if (hostIpCustom == null) {
        break missingId;
      }

      id = R.id.radioCustom;
      RadioButton radioCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioCustom == null) {
        break missingId;
      }

      id = R.id.radioDev;
      RadioButton radioDev = ViewBindings.findChildViewById(rootView, id);
      if (radioDev == null) {
        break missingId;
      }

      id = R.id.radioRelease;
      RadioButton radioRelease = ViewBindings.findChildViewById(rootView, id);
      if (radioRelease == null) {
        break missingId;
      }

      id = R.id.radioUat;
      RadioButton radioUat = ViewBindings.findChildViewById(rootView, id);
      if (radioUat == null) {
        break missingId;
      }

      id = R.id.rbAdditionalClose;
      RadioButton rbAdditionalClose = ViewBindings.findChildViewById(rootView, id);
      if (rbAdditionalClose == null) {
        break missingId;
      }

      id = R.id.rbAdditionalOpen;
      RadioButton rbAdditionalOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbAdditionalOpen == null) {
        break missingId;
      }

      id = R.id.rg_ip;
      // The radio group is bound as its own field, separate from the radio buttons that are also
      // looked up individually above.
      RadioGroup rgIp = ViewBindings.findChildViewById(rootView, id);
      if (rgIp == null) {
        break missingId;
      }

      id = R.id.textDebug;
      TextView textDebug = ViewBindings.findChildViewById(rootView, id);
      if (textDebug == null) {
        break missingId;
      }

      id = R.id.textEnv;
      TextView textEnv = ViewBindings.findChildViewById(rootView, id);
      if (textEnv == null) {
        break missingId;
      }

      id = R.id.textEnvCur;
      TextView textEnvCur = ViewBindings.findChildViewById(rootView, id);
      if (textEnvCur == null) {
        break missingId;
      }

      id = R.id.textHostIP;
      TextView textHostIP = ViewBindings.findChildViewById(rootView, id);
      if (textHostIP == null) {
        break missingId;
      }

      id = R.id.textHostIp;
      TextView textHostIp = ViewBindings.findChildViewById(rootView, id);
      if (textHostIp == null) {
        break missingId;
      }

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_grid_layout;
      GridLayout vGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGridLayout == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      // The include is found as a plain View, because its binding is built in the next step rather
      // than taken straight from the lookup.
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Any problem inside the title bar's own views is reported by
      // CommIncludeTitleBarBinding.bind, not by this block.
      CommIncludeTitleBarBinding binding_vTitleBar = CommIncludeTitleBarBinding.bind(vTitleBar);

      // Reached only when every lookup above returned non-null; the cast assumes the root of
      // comm_activity_control is a ConstraintLayout.
      return new CommActivityControlBinding((ConstraintLayout) rootView, btnCrashJava,
          btnCrashNative, checkRecordAudio, edHostIpCustom, etCustomUrl, hostIpCustom, radioCustom,
          radioDev, radioRelease, radioUat, rbAdditionalClose, rbAdditionalOpen, rgIp, textDebug,
          textEnv, textEnvCur, textHostIP, textHostIp, tvAdditional, tvVersion, vGridLayout,
          binding_vTitleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive one with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
