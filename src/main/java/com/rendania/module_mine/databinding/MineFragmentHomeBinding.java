/*
 * Holds typed references to the views of the mine home screen: its header, settings rows, text
 * entries, scroll and refresh containers, and three ViewStub placeholders. Callers get an instance
 * only through inflate or bind. bind checks 17 child IDs one after another and constructs the
 * binding only when all of them resolve, so every public field is non-null once an instance
 * exists. The root must be a ConstraintLayout, but that is checked only by the cast at the very
 * end, after every lookup has succeeded. Nothing here changes after construction; the binding only
 * keeps the references.
 */
package com.rendania.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rendania.module_mine.R;

import org.raphets.roundimageview.RoundImageView;

public final class MineFragmentHomeBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so that getRoot can return the concrete root type, while
   * the rest of the tree is reached through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final ConstraintLayout llPerson;

  @NonNull
  public final ShadowLayout slMoreSettings;

  /**
   * The three ViewStub fields point to the stubs themselves, not to the layouts they expand into.
   * ViewStub.inflate takes the stub out of its parent and returns the new view, so callers must
   * keep that returned view to reach what the stub inflated.
   */
  @NonNull
  public final ViewStub stubDomestic;

  @NonNull
  public final ViewStub stubGoogleDuration;

  @NonNull
  public final ViewStub stubGoogleSubscription;

  @NonNull
  public final TextView tvAccountSetting;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvCustomWords;

  @NonNull
  public final TextView tvDurationDetail;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvRedemptionTime;

  @NonNull
  public final TextView tvTranslateRecord;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RoundImageView vHeadImage;

  @NonNull
  public final NestedScrollView vScrollView;

  @NonNull
  public final SmartRefreshLayout vSwipeRefreshLayout;

  /**
   * Private: instances come only from bind, which supplies every argument after a successful
   * lookup. The argument order must match the order of the fields assigned below.
   */
  private MineFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScanCode,
      @NonNull ConstraintLayout llPerson, @NonNull ShadowLayout slMoreSettings,
      @NonNull ViewStub stubDomestic, @NonNull ViewStub stubGoogleDuration,
      @NonNull ViewStub stubGoogleSubscription, @NonNull TextView tvAccountSetting,
      @NonNull TextView tvContactUs, @NonNull TextView tvCustomWords,
      @NonNull TextView tvDurationDetail, @NonNull TextView tvFeedBack,
      @NonNull TextView tvRedemptionTime, @NonNull TextView tvTranslateRecord,
      @NonNull TextView tvUserName, @NonNull RoundImageView vHeadImage,
      @NonNull NestedScrollView vScrollView, @NonNull SmartRefreshLayout vSwipeRefreshLayout) {
    this.rootView = rootView;
    this.ivScanCode = ivScanCode;
    this.llPerson = llPerson;
    this.slMoreSettings = slMoreSettings;
    this.stubDomestic = stubDomestic;
    this.stubGoogleDuration = stubGoogleDuration;
    this.stubGoogleSubscription = stubGoogleSubscription;
    this.tvAccountSetting = tvAccountSetting;
    this.tvContactUs = tvContactUs;
    this.tvCustomWords = tvCustomWords;
    this.tvDurationDetail = tvDurationDetail;
    this.tvFeedBack = tvFeedBack;
    this.tvRedemptionTime = tvRedemptionTime;
    this.tvTranslateRecord = tvTranslateRecord;
    this.tvUserName = tvUserName;
    this.vHeadImage = vHeadImage;
    this.vScrollView = vScrollView;
    this.vSwipeRefreshLayout = vSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.mine_fragment_home, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one that fails stops the rest. If both
      // ivScanCode and tvUserName are absent, only ivScanCode is reported.
      id = R.id.ivScanCode;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.llPerson;
      ConstraintLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.sl_more_settings;
      ShadowLayout slMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (slMoreSettings == null) {
        break missingId;
      }

      // bind expects the stubs not to be inflated yet. Once a stub has been inflated it is no
      // longer under the root as a ViewStub, so running bind on that tree again would not find it
      // under this ID.
      id = R.id.stub_domestic;
      ViewStub stubDomestic = ViewBindings.findChildViewById(rootView, id);
      if (stubDomestic == null) {
        break missingId;
      }

      id = R.id.stub_google_duration;
      ViewStub stubGoogleDuration = ViewBindings.findChildViewById(rootView, id);
      if (stubGoogleDuration == null) {
        break missingId;
      }

      id = R.id.stub_google_subscription;
      ViewStub stubGoogleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (stubGoogleSubscription == null) {
        break missingId;
      }

      id = R.id.tv_account_setting;
      TextView tvAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSetting == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_custom_words;
      TextView tvCustomWords = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomWords == null) {
        break missingId;
      }

      id = R.id.tv_duration_detail;
      TextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetail == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_redemption_time;
      TextView tvRedemptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionTime == null) {
        break missingId;
      }

      id = R.id.tv_translate_record;
      TextView tvTranslateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateRecord == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vHeadImage;
      RoundImageView vHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (vHeadImage == null) {
        break missingId;
      }

      id = R.id.vScrollView;
      NestedScrollView vScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vScrollView == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return statement means all 17 views were
      // found.
      id = R.id.vSwipeRefreshLayout;
      SmartRefreshLayout vSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast here only after every child was found. A root of the wrong type therefore
      // gets past all the lookups and then fails with ClassCastException, not with the
      // missing-view exception.
      return new MineFragmentHomeBinding((ConstraintLayout) rootView, ivScanCode, llPerson,
          slMoreSettings, stubDomestic, stubGoogleDuration, stubGoogleSubscription,
          tvAccountSetting, tvContactUs, tvCustomWords, tvDurationDetail, tvFeedBack,
          tvRedemptionTime, tvTranslateRecord, tvUserName, vHeadImage, vScrollView,
          vSwipeRefreshLayout);
    }
    // Example: if only sl_more_settings is absent, the lookups for ivScanCode and llPerson
    // succeed, the third check breaks out with id still set to R.id.sl_more_settings, and the
    // exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
