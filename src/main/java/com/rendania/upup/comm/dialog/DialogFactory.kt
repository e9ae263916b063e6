/*
 * Builds ready-to-show Android dialogs for common prompts: confirmations with one or two buttons,
 * text with tappable links, picture and tip notices, a connection notice, a code-entry prompt, a
 * loading animation, a single tappable item and a card with a custom title. Most factories follow
 * the same steps. They create a Dialog with the transparent style, apply the cancel flags, inflate
 * a view binding through the dialog's own inflater, fill in texts and visibility, wire click
 * listeners that run the caller's callback and then dismiss, and set the binding root as content.
 * The loading dialog instead inflates its layout first and hands the view to
 * createFullScreenDialog. None of the factories call show(), so the caller must show the returned
 * dialog. The companion object keeps no state, so each call is independent.
 */
package com.rendania.upup.comm.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.clickDelay
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.SpannableStringUtils
import com.rendania.upup.comm.R
import com.rendania.upup.comm.databinding.CommConnectDialogTipsBinding
import com.rendania.upup.comm.databinding.CommDialogConfirmBinding
import com.rendania.upup.comm.databinding.CommDialogConfirmCancelBinding
import com.rendania.upup.comm.databinding.CommDialogConfirmCancelLinkBinding
import com.rendania.upup.comm.databinding.CommDialogConfirmCancelNoTitleBinding
import com.rendania.upup.comm.databinding.CommDialogItemClickBinding
import com.rendania.upup.comm.databinding.CommDialogNewStyleBinding
import com.rendania.upup.comm.databinding.CommDialogPicBinding
import com.rendania.upup.comm.databinding.CommDialogPicTipsBinding
import com.rendania.upup.comm.databinding.CommDialogProgressBinding
import com.rendania.upup.comm.databinding.CommDialogTipsBinding
import com.rendania.upup.comm.databinding.CommIntroDialogTipsBinding

import io.github.armcha.autolink.MODE_CUSTOM

import org.libpag.PAGFile
import org.libpag.PAGView

class DialogFactory {

    /**
     * Factories live in the companion object, so they are called as DialogFactory.createX(...)
     * without creating an instance.
     */
    companion object {

        /**
         * The default title and confirm text are resolved through BaseApp.context() at call time,
         * not through the passed context. The close icon is the only control besides confirm, and
         * it is hidden unless closeIconVisible is true.
         */
        fun createConfirmDialog(
            context: Context,
            titleText: String = BaseApp.context().getString(R.string.common_alert_tip),
            content: String,
            confirmText: String = BaseApp.context().getString(R.string.common_confirm),
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            closeIconVisible: Boolean = false,
            confirmCall: () -> Unit,
            closeCall: () -> Unit = { }
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommDialogConfirmBinding.inflate(dialog.layoutInflater)
            if (closeIconVisible) {
                binding.vCloseIv.visible()
            } else {
                binding.vCloseIv.gone()
            }
            // An empty title shrinks the title view to zero height instead of removing it. The
            // view stays in the layout but takes no space. createConfirmCancelDialog uses gone()
            // for the same case.
            if (titleText.isEmpty()) binding.vTitleTv.height = 0
            binding.vTitleTv.text = titleText
            binding.vContentTv.text = content
            binding.vConfirmTv.text = confirmText
            // The callback runs before dismiss. If confirmCall throws, dismiss is not reached and
            // the dialog stays open.
            binding.vConfirmTv.setOnClickListener {
                confirmCall.invoke()
                dialog.dismiss()
            }
            binding.vCloseIv.setOnClickListener {
                closeCall.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * Same layout and button wiring as createConfirmDialog. The only difference is that the
         * content view gets a styled prefix built from boldText.
         */
        fun createConfirmBoldDialog(
            context: Context,
            titleText: String = BaseApp.context().getString(R.string.common_alert_tip),
            content: String,
            confirmText: String = BaseApp.context().getString(R.string.common_confirm),
            boldText: String,
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            closeIconVisible: Boolean = false,
            confirmCall: () -> Unit,
            closeCall: () -> Unit = { }
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommDialogConfirmBinding.inflate(dialog.layoutInflater)
            if (closeIconVisible) {
                binding.vCloseIv.visible()
            } else {
                binding.vCloseIv.gone()
            }
            if (titleText.isEmpty()) binding.vTitleTv.height = 0
            binding.vTitleTv.text = titleText
            // The content becomes boldText followed by content. The size and bold calls sit right
            // after the boldText append in the chain. For example, boldText "Note: " with content
            // "retry later" displays "Note: retry later". create() writes the result into
            // vContentTv, so no separate text assignment follows.
            SpannableStringUtils.with(binding.vContentTv)
                .append(boldText)
                .setFontSize(15, true)
                .setBold()
                .append(content)
                .create()
            binding.vConfirmTv.text = confirmText
            binding.vConfirmTv.setOnClickListener {
                confirmCall.invoke()
                dialog.dismiss()
            }
            binding.vCloseIv.setOnClickListener {
                closeCall.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * Content is a CharSequence, so pre-styled text can be passed through unchanged, and
         * gravity positions it inside its view. Unlike the single-button confirm dialog, touching
         * outside does not close this one by default.
         */
        fun createConfirmCancelDialog(
            context: Context,
            titleText: String = BaseApp.context().getString(R.string.common_alert_tip),
            gravity: Int = Gravity.CENTER,
            content: CharSequence,
            confirmText: String = BaseApp.context().getString(R.string.common_ok),
            cancelText: String = BaseApp.context().getString(R.string.common_cancel),
            canceledOnTouchOutside: Boolean = false,
            cancelable: Boolean = true,
            confirmCall: () -> Unit,
            cancelCall: () -> Unit = { },
            closeCall: () -> Unit = { }
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommDialogConfirmCancelBinding.inflate(dialog.layoutInflater)
            binding.vTitleTv.text = titleText
            // An empty title removes the title view from layout, so the content moves up into its
            // space.
            if (titleText.isEmpty()) {
                binding.vTitleTv.gone()
            }
            binding.vContentTv.text = content
            binding.vContentTv.gravity = gravity
            binding.vCancelTv.text = cancelText
            binding.vCloseIv.visibility = View.GONE
            binding.vConfirmTv.text = confirmText
            // Confirm and cancel each run only their own callback and then dismiss. A back-press
            // or outside-touch cancel runs neither.
            binding.vConfirmTv.setOnClickListener {
                confirmCall.invoke()
                dialog.dismiss()
            }
            binding.vCancelTv.setOnClickListener {
                cancelCall.invoke()
                dialog.dismiss()
            }
            binding.vCloseIv.setOnClickListener {
                closeCall.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * The title-less variant never calls setCancelable, so back-press behaviour stays at the
         * Dialog default. cancelCall has no default, so every caller must supply one.
         */
        fun createConfirmCancelNoTitleDialog(
            context: Context,
            content: String,
            confirmText: String = BaseApp.context().getString(R.string.common_ok),
            cancelText: String = BaseApp.context().getString(R.string.common_cancel),
            canceledOnTouchOutside: Boolean = true,
            confirmCall: () -> Unit,
            cancelCall: () -> Unit,
            closeCall: () -> Unit = { }
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            val binding = CommDialogConfirmCancelNoTitleBinding.inflate(dialog.layoutInflater)
            binding.vContentTv.text = content
            binding.vCancelTv.text = cancelText
            binding.vCloseIv.visibility = View.GONE
            binding.vConfirmTv.text = confirmText
            binding.vConfirmTv.setOnClickListener {
                confirmCall.invoke()
                dialog.dismiss()
            }
            binding.vCancelTv.setOnClickListener {
                cancelCall.invoke()
                dialog.dismiss()
            }
            binding.vCloseIv.setOnClickListener {
                closeCall.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * Content text is scanned for links matching customMode. Each match is shown bold,
         * underlined and in comm_blue, which is resolved through the passed context. Tapping a
         * match reports its matched text to linkClicked.
         */
        fun createConfirmCancelLinkDialog(
            context: Context,
            titleText: String,
            content: String,
            confirmText: String = BaseApp.context().getString(R.string.common_ok),
            cancelText: String = BaseApp.context().getString(R.string.common_cancel),
            canceledOnTouchOutside: Boolean = false,
            customMode: MODE_CUSTOM,
            confirmCall: () -> Unit,
            cancelCall: () -> Unit,
            closeCall: () -> Unit = { },
            linkClicked: (String) -> Unit
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            val binding = CommDialogConfirmCancelLinkBinding.inflate(dialog.layoutInflater)
            binding.vTitleTv.text = titleText
            // The auto-link mode, its spans and its colour are configured on the content view
            // before the text is assigned.
            with(binding.vContentTv) {
                addAutoLinkMode(customMode)
                addSpan(customMode, StyleSpan(Typeface.BOLD), UnderlineSpan())
                setCustomModeColor(ContextCompat.getColor(context, R.color.comm_blue))
                text = content
                // it.value is the matched text of the tapped link. Tapping a link leaves the
                // dialog open, and only the buttons dismiss it.
                onAutoLinkClick {
                    linkClicked.invoke(it.value)
                }
            }
            binding.vCancelTv.text = cancelText
            binding.vConfirmTv.text = confirmText
            binding.vConfirmTv.setOnClickListener {
                confirmCall.invoke()
                dialog.dismiss()
            }
            binding.vCancelTv.setOnClickListener {
                cancelCall.invoke()
                dialog.dismiss()
            }
            binding.vCloseIv.visibility = View.GONE
            binding.vCloseIv.setOnClickListener {
                closeCall.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * The default textColor is parsed from a hex string on every call that omits it. sureText
         * defaults from the passed context rather than BaseApp.
         */
        fun createPicDialog(
            context: Context,
            content: String,
            sureText: String = context.getString(R.string.common_ok),
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            contentGravity: Int = Gravity.CENTER,
            textColor: Int = Color.parseColor("#262626"),
            onConfirmListener: () -> Unit = {}
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommDialogPicBinding.inflate(dialog.layoutInflater)
            // An empty content string leaves tvIntro with whatever text the layout defines.
            // Gravity and colour are still applied to it.
            if (content.isNotEmpty()) {
                binding.tvIntro.text = content
            }
            binding.tvIntro.gravity = contentGravity
            binding.tvIntro.setTextColor(textColor)
            binding.vSureBtn.text = sureText
            binding.vSureBtn.setOnClickListener {
                onConfirmListener.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * textSize goes through TextView.textSize, which treats the value as sp, so the default
         * 13f means 13sp. The title view is shown only when titleText is non-empty.
         */
        fun createTipsDialog(
            context: Context,
            titleText: String = "",
            content: String,
            sureText: String = context.getString(R.string.common_ok),
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            contentGravity: Int = Gravity.CENTER,
            btnVisible: Boolean = true,
            textSize: Float = 13f,
            onConfirmListener: () -> Unit = {}
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommDialogTipsBinding.inflate(dialog.layoutInflater)
            binding.vContentTv.text = content
            binding.vContentTv.gravity = contentGravity
            binding.vContentTv.textSize = textSize
            binding.vSureBtn.text = sureText
            binding.vTitleTv.text = titleText
            // With btnVisible false, the button is gone. If cancelable and canceledOnTouchOutside
            // are also false, nothing in this dialog can close it, and the caller must dismiss it.
            binding.vSureBtn.visibility = if (btnVisible) View.VISIBLE else View.GONE
            binding.vSureBtn.setOnClickListener {
                onConfirmListener.invoke()
                dialog.dismiss()
            }
            if (titleText.isNotEmpty()) binding.vTitleTv.visible() else binding.vTitleTv.gone()
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * Pairs a text notice with an optional image or animation in lottieIntro. Here the confirm
         * button only reports the tap. Dismissal comes from ivClose, a cancel, or the caller.
         */
        fun createConnectDialog(
            context: Context,
            titleText: String = "",
            content: CharSequence,
            sureText: String = context.getString(R.string.common_ok),
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            imgSrc: Int = -1,
            animSrc: String = "",
            btnVisible: Boolean = true,
            onConfirmListener: () -> Unit = {}
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommConnectDialogTipsBinding.inflate(dialog.layoutInflater)
            binding.tvTipsInfo.text = content
            binding.vSureBtn.text = sureText
            binding.vTitleTv.text = titleText
            binding.vSureBtn.visibility = if (btnVisible) View.VISIBLE else View.GONE
            binding.vSureBtn.setOnClickListener {
                // No dismiss here, so the dialog stays open after confirm until the caller or
                // ivClose closes it.
                onConfirmListener.invoke()
            }
            binding.ivClose.setOnClickListener { dialog.dismiss() }
            // -1 means no image resource. An empty animSrc means no animation. If both are given,
            // the image is set first and the animation is applied after it.
            if (imgSrc != -1) binding.lottieIntro.setImageResource(imgSrc)
            if (animSrc.isNotEmpty()) {
                binding.lottieIntro.setAnimation(animSrc)
                // repeatCount is set before playAnimation so the value is in place when playback
                // starts.
                binding.lottieIntro.repeatCount = -1
                binding.lottieIntro.playAnimation()
            }
            binding.vTitleTv.visibility = if (titleText.isNotEmpty()) View.VISIBLE else View.GONE
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * A code-entry prompt. On a confirm tap, the current etCode text is passed to
         * onConfirmListener. closeDialog false keeps the dialog open after that call, so the
         * caller decides when to dismiss, for example after checking the code.
         */
        fun createCardInputDialog(
            context: Context,
            titleText: String = "",
            sureText: String = context.getString(R.string.common_ok),
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            imgSrc: Int = -1,
            animSrc: String = "",
            btnVisible: Boolean = true,
            inputVisible: Boolean = true,
            closeDialog: Boolean = true,
            onConfirmListener: (String) -> Unit = {}
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommIntroDialogTipsBinding.inflate(dialog.layoutInflater)
            binding.vSureBtn.text = sureText
            binding.vTitleTv.text = titleText
            binding.vSureBtn.visibility = if (btnVisible) View.VISIBLE else View.GONE
            // clickDelay is used here instead of a plain click listener. The text is read at tap
            // time, so it reflects the latest input.
            binding.vSureBtn.clickDelay {
                onConfirmListener.invoke(binding.etCode.callText())
                if (closeDialog) dialog.dismiss()
            }
            binding.ivClose.setOnClickListener { dialog.dismiss() }
            if (imgSrc != -1) binding.lottieIntro.setImageResource(imgSrc)
            if (animSrc.isNotEmpty()) {
                binding.lottieIntro.setAnimation(animSrc)
                binding.lottieIntro.repeatCount = -1
                binding.lottieIntro.playAnimation()
            }
            // The button is enabled only while the input is non-empty. This listener reacts to
            // changes, so the button's state before the first edit is whatever the layout sets.
            // That also holds when inputVisible hides the field.
            binding.etCode.setOnXTextChangeListener { s, _, _, _ ->
                binding.vSureBtn.isEnabled = s.isNotEmpty()
            }
            binding.etCode.visibility = if (inputVisible) View.VISIBLE else View.GONE
            binding.vTitleTv.visibility = if (titleText.isNotEmpty()) View.VISIBLE else View.GONE
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * No dialog exists yet, so the layout is inflated from the context directly. The PAG
         * animation view is created in code, fills its parent, and is loaded from BaseApp's assets
         * rather than the passed context. It starts playing before the dialog is shown.
         */
        fun createProcessDialog(
            context: Context,
            text: String = ""
        ): Dialog {
            val binding = CommDialogProgressBinding.inflate(LayoutInflater.from(context))
            val view = PAGView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                composition = PAGFile.Load(BaseApp.context().assets, "ani_loading_full.pag")
                setRepeatCount(0)
                play()
            }

            // The animation view is added into vShadowLayout. An empty text hides the progress
            // label completely. Any other text shows it with that text.
            binding.vShadowLayout.addView(view)
            binding.tvProgress.apply {
                if (text.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    this.text = text
                }
            }
            // The finished layout is wrapped by createFullScreenDialog with its default cancelable
            // = false, so back-press does not close the loading dialog. It must be dismissed in
            // code.
            return createFullScreenDialog(
                context,
                binding.root
            )
        }

        /**
         * Wraps an existing view in a FullScreenDialog using the device-default light theme
         * without an action bar. Only cancelable is set here, and outside-touch behaviour is left
         * to FullScreenDialog. The view must not already have a parent if FullScreenDialog
         * attaches it as content.
         */
        fun createFullScreenDialog(
            context: Context,
            view: View,
            cancelable: Boolean = false
        ): Dialog {
            val dialog = FullScreenDialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar, view)
            dialog.setCancelable(cancelable)
            return dialog
        }

        /**
         * A single tappable row with an icon and text. Outside touches never close it, but
         * back-press still can, since setCancelable is not called.
         */
        fun createItemClickDialog(
            context: Context,
            @DrawableRes iconId: Int,
            content: String,
            confirmCall: () -> Unit,
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(false)
            val binding = CommDialogItemClickBinding.inflate(dialog.layoutInflater)
            binding.vCloseIv.setOnClickListener { dialog.dismiss() }
            binding.ivIcon.setImageResource(iconId)
            binding.tvContent.text = content
            // The order is reversed from the other factories: dismiss is called first, then
            // confirmCall. A callback that opens another dialog therefore runs after this one has
            // been asked to close.
            binding.llItemContent.setOnClickListener {
                dialog.dismiss()
                confirmCall.invoke()
            }
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * -1 for either image id and null for buttonText keep the layout's own image or label.
         * Confirm runs the callback and then dismisses, while ivClose only dismisses.
         */
        fun createNewStyleDialog(
            context: Context,
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            topBgResourceId: Int = -1,
            topIconResourceId: Int = -1,
            buttonText: String? = null,
            titleView: View? = null,
            contentText: String,
            onConfirmListener: () -> Unit = {}
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommDialogNewStyleBinding.inflate(dialog.layoutInflater)
            binding.ivClose.setOnClickListener { dialog.dismiss() }
            binding.cbConfirm.setOnClickListener {
                onConfirmListener.invoke()
                dialog.dismiss()
            }
            if (topBgResourceId != -1) {
                binding.ivTopBg.setImageResource(topBgResourceId)
            }
            if (topIconResourceId != -1) {
                binding.ivTopIcon.setImageResource(topIconResourceId)
            }
            if (buttonText != null) {
                binding.cbConfirm.text = buttonText
            }
            // titleView is added as a child of flTitleContainer. Android throws if the view
            // already has a parent, so the same view cannot be passed to a second dialog unless it
            // is first removed from the first one.
            titleView?.let {
                binding.flTitleContainer.addView(titleView)
            }
            binding.tvContent.text = contentText
            dialog.setContentView(binding.root)
            return dialog
        }

        /**
         * An empty content or title keeps the layout's own text for tvPermission or vTitleTv. The
         * cancel button only dismisses and runs no callback, whereas the sure button runs
         * onConfirmListener first.
         */
        fun createTipsPicDialog(
            context: Context,
            titleText: String = "",
            content: String,
            sureText: String = context.getString(R.string.common_ok),
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean = true,
            contentGravity: Int = Gravity.CENTER,
            textColor: Int = Color.parseColor("#262626"),
            onConfirmListener: () -> Unit = {}
        ): Dialog {
            val dialog = Dialog(context, R.style.comm_transparent_dialog)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            val binding = CommDialogPicTipsBinding.inflate(dialog.layoutInflater)
            if (content.isNotEmpty()) {
                binding.tvPermission.text = content
            }
            binding.tvPermission.gravity = contentGravity
            binding.tvPermission.setTextColor(textColor)
            binding.vSureBtn.text = sureText
            if (titleText.isNotEmpty()) {
                binding.vTitleTv.text = titleText
            }
            binding.vSureBtn.setOnClickListener {
                onConfirmListener.invoke()
                dialog.dismiss()
            }
            binding.vCancelTv.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(binding.root)
            return dialog
        }

    }

}
