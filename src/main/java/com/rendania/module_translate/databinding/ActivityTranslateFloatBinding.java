/*
 * Binds the activity_translate_float layout, a ConstraintLayout root holding containers, Lottie
 * animation views, images, a language switcher, an auto-scrolling list, a shadow layout and
 * several text views, into typed final fields. inflate builds the tree and passes it to bind,
 * which looks up each required child in a fixed order and calls the private constructor only when
 * every one is found. The constructor also looks up ll_re_connect itself, outside the required
 * checks. Fields are set once, so a binding reflects only the tree it was built from.
 */
package com.rendania.module_translate.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.rendania.module_translate.R;
import com.rendania.upup.comm.widget.AutoScrollRecyclerView;
import com.rendania.upup.comm.widget.LanguageChangeView;

public final class ActivityTranslateFloatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clLanguageContainer;
    @NonNull
    public final ConstraintLayout clTopContainer;
    @NonNull
    public final LottieAnimationView ivAudioRecord;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivChangeFont;
    @NonNull
    public final ImageView ivFloat;
    @NonNull
    public final LottieAnimationView ivPlay;
    @NonNull
    public final LanguageChangeView lcvView;
    public final LinearLayout llReConnect;
    @NonNull
    public final AutoScrollRecyclerView rvTranslateData;
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShadowLayout slNewTranslate;
    @NonNull
    public final TextView tvNoSoundTip;
    @NonNull
    public final TextView tvTimeTotal;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTranslateNumbers;

    @NonNull
    public static ActivityTranslateFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslateFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params here; attachment is decided in the next
        // step by attachToParent.
        View root = inflater.inflate(R.layout.activity_translate_float, parent, false);
        // With attachToParent true, parent is used without a check, so a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this constructor, after confirming every view argument is non-null. Many
     * parameters share a type, for example ivBack, ivChangeFont and ivFloat are all ImageView, so
     * swapping arguments would still compile but wire the wrong views; the order must match the
     * bind call exactly.
     */
    private ActivityTranslateFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLanguageContainer, @NonNull ConstraintLayout clTopContainer, @NonNull LottieAnimationView ivAudioRecord, @NonNull ImageView ivBack, @NonNull ImageView ivChangeFont, @NonNull ImageView ivFloat, @NonNull LottieAnimationView ivPlay, @NonNull LanguageChangeView lcvView, @NonNull AutoScrollRecyclerView rvTranslateData, @NonNull ShadowLayout slNewTranslate, @NonNull TextView tvNoSoundTip, @NonNull TextView tvTimeTotal, @NonNull TextView tvTips, @NonNull TextView tvTranslateNumbers) {
        this.rootView = rootView;
        this.clLanguageContainer = clLanguageContainer;
        this.clTopContainer = clTopContainer;
        this.ivAudioRecord = ivAudioRecord;
        this.ivBack = ivBack;
        this.ivChangeFont = ivChangeFont;
        this.ivFloat = ivFloat;
        this.ivPlay = ivPlay;
        this.lcvView = lcvView;
        // Looked up here rather than passed in, so a missing ll_re_connect leaves this field null
        // instead of making bind throw.
        this.llReConnect = rootView.findViewById(R.id.ll_re_connect);
        this.rvTranslateData = rvTranslateData;
        this.slNewTranslate = slNewTranslate;
        this.tvNoSoundTip = tvNoSoundTip;
        this.tvTimeTotal = tvTimeTotal;
        this.tvTips = tvTips;
        this.tvTranslateNumbers = tvTranslateNumbers;
    }

    /**
     * Requires rootView to be a ConstraintLayout with fourteen required ids below it;
     * ll_re_connect is optional.
     */
    @NonNull
    public static ActivityTranslateFloatBinding bind(@NonNull View rootView) {
        // holds the id of the view currently being looked up, reported if it is missing
        int viewId = R.id.cl_language_container;
        // Each step stores its id in viewId before the lookup and nests into the next step only
        // when the view is found, so the first null falls out of every if to the throw at the end
        // with viewId naming that view. For example, if cl_language_container and cl_top_container
        // exist but iv_audio_record does not, viewId holds R.id.iv_audio_record when control
        // reaches the error. Each cast assumes the view has the named type; a different type
        // throws ClassCastException instead of the missing-view error.
        ConstraintLayout clLanguageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (clLanguageContainer != null) {
            viewId = R.id.cl_top_container;
            ConstraintLayout clTopContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (clTopContainer != null) {
                viewId = R.id.iv_audio_record;
                LottieAnimationView ivAudioRecord = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
                if (ivAudioRecord != null) {
                    viewId = R.id.iv_back;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (ivBack != null) {
                        viewId = R.id.iv_change_font;
                        ImageView ivChangeFont = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (ivChangeFont != null) {
                            viewId = R.id.iv_float;
                            ImageView ivFloat = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (ivFloat != null) {
                                viewId = R.id.iv_play;
                                LottieAnimationView ivPlay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
                                if (ivPlay != null) {
                                    viewId = R.id.lcv_view;
                                    LanguageChangeView lcvView = (LanguageChangeView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (lcvView != null) {
                                        viewId = R.id.rv_translate_data;
                                        AutoScrollRecyclerView rvTranslateData = (AutoScrollRecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (rvTranslateData != null) {
                                            viewId = R.id.sl_new_translate;
                                            ShadowLayout slNewTranslate = (ShadowLayout) ViewBindings.findChildViewById(rootView, viewId);
                                            if (slNewTranslate != null) {
                                                viewId = R.id.tv_no_sound_tip;
                                                TextView tvNoSoundTip = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (tvNoSoundTip != null) {
                                                    viewId = R.id.tv_time_total;
                                                    TextView tvTimeTotal = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tvTimeTotal != null) {
                                                        viewId = R.id.tv_tips;
                                                        TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tvTips != null) {
                                                            viewId = R.id.tv_translate_numbers;
                                                            TextView tvTranslateNumbers = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (tvTranslateNumbers != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the root is cast only here, so a root that is not
                                                                // a ConstraintLayout is detected after its children
                                                                // are found.
                                                                return new ActivityTranslateFloatBinding((ConstraintLayout) rootView, clLanguageContainer, clTopContainer, ivAudioRecord, ivBack, ivChangeFont, ivFloat, ivPlay, lcvView, rvTranslateData, slNewTranslate, tvNoSoundTip, tvTimeTotal, tvTips, tvTranslateNumbers);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/entry, so the message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
