/*
 * Builds the two dialogs for redeeming a code for extra time. The entry dialog checks its input
 * with isRedemptionValid, then passes the text and the dialog itself to the caller's
 * confirmAction. The caller may later pass that dialog to modifyRedemptionTimeDialogError to show
 * an error under the input. The success dialog shows the granted minutes as hours and minutes, and
 * its confirm button opens MineDurationActivity.
 */
package com.rendania.module_mine.ui.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.example.module_international.R as InternationalR
import com.rendania.module_mine.databinding.DialogRedemptionTimeBinding
import com.rendania.module_mine.databinding.DialogRedemptionTimeSuccessBinding
import com.rendania.module_mine.ui.activity.MineDurationActivity
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.setOnSingleClickListener
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.SpannableStringUtils
import com.rendania.upup.comm.R
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogUtil {
    companion object {
        fun createRedemptionSuccessDialog(
            context: Context,
            number: String,
            onDismiss: () -> Unit
        ): Dialog =
            Dialog(context, R.style.comm_transparent_dialog).apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                val view = DialogRedemptionTimeSuccessBinding.inflate(layoutInflater)
                view.vCloseIv.setOnSingleClickListener {
                    dismiss()
                }
                // Runs on every dismissal, whether it comes from the close icon, the confirm
                // button, an outside touch or back, so the caller's cleanup happens exactly once
                // per close.
                setOnDismissListener {
                    onDismiss.invoke()
                }
                view.vConfirmTv.setOnSingleClickListener {
                    context.startActivity(
                        Intent(
                            context, MineDurationActivity::class.java
                        )
                    )
                    dismiss()
                }
                // number is a duration in minutes
                val hours = (number.toFloat() / 60).toInt()
                // Truncating float math splits the minutes. For example, "150" gives hours 2 and
                // min 30, and "120" gives hours 2 and min 0. A non-numeric string makes toFloat
                // throw.
                val min = (number.toFloat() % 60).toInt()

                // With no leftover minutes only the hour part is shown, so "120" reads "+2" plus
                // the hour label. Input under 60 minutes, such as "45", gives hours 0 and min 45,
                // so the text still starts with "+0" and the hour label.
                if (min <= 0) {
                    SpannableStringUtils.with(view.tvSuccessTime)
                        .append("+${hours}").setForegroundColor(context.getColor(R.color.comm_text_red))
                        .append(context.getString(R.string.mine_duration_hour))
                        .create()
                } else {
                    SpannableStringUtils.with(view.tvSuccessTime)
                        .append("+${hours}").setForegroundColor(context.getColor(R.color.comm_text_red))
                        .append(context.getString(R.string.mine_duration_hour))
                        .append(min.toString()).setForegroundColor(context.getColor(R.color.comm_text_red))
                        .append(context.getString(R.string.mine_duration_minutes))
                        .create()
                }
                setContentView(view.root)
            }

        fun createRedemptionTimeDialog(
            context: Context,
            confirmAction: (String, Dialog) -> Unit
        ): Dialog =
            Dialog(context, R.style.comm_transparent_dialog).apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                val view = DialogRedemptionTimeBinding.inflate(layoutInflater)
                view.vTitleTv.setText(R.string.redeem_code)
                view.vCloseIv.setOnSingleClickListener {
                    dismiss()
                }

                view.vConfirmTv.setOnSingleClickListener {
                    // Valid input hides any earlier tip before handing off. Invalid non-empty
                    // input shows the local format tip. Empty input does nothing.
                    if (isRedemptionValid(view.etInput.text.toString())) {
                        view.tvTip.gone()
                        // The dialog is not dismissed here. The caller gets it so that it can
                        // close it on success or pass it to modifyRedemptionTimeDialogError on
                        // failure.
                        confirmAction.invoke(view.etInput.text.toString(), this@apply)
                    } else if (view.etInput.text?.length!! > 0) {
                       view.tvTip.text = BaseApp.context().getString(InternationalR.string.dialog_redemption_time_tip)
                        view.tvTip.visible()
                    }
                }
                view.etInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Any edit hides the tip, so an error, local or from the server, stays visible
                    // only until the user changes the code.
                    override fun afterTextChanged(s: Editable?) {
                      view.tvTip.gone()
                    }

                })
                setContentView(view.root)
            }

        /**
         * Accepts 1 to 10 ASCII letters or digits, so "AB12" passes while "", "AB-12" and an
         * 11-character code fail.
         */
        fun isRedemptionValid(input: String): Boolean {
            val pattern = "^[a-zA-Z0-9]{1,10}$"
            return Pattern.matches(pattern, input)
        }

        /**
         * A null dialog is ignored. The view work is posted to the main dispatcher, so this may be
         * called from a background thread. The lookup uses the tv_tip id, which view binding
         * exposes as tvTip in the entry dialog.
         */
        fun modifyRedemptionTimeDialogError(dialog: Dialog?, tip: String?) {
            if (dialog == null) return
            BaseApp.mCoroutineScope.launch(Dispatchers.Main) {
                dialog.findViewById<View>(com.rendania.module_mine.R.id.tv_tip).visible()
                // A null tip still makes the view visible, but it keeps whatever text it already
                // had.
                if (tip != null) dialog.findViewById<TextView>(com.rendania.module_mine.R.id.tv_tip).text = tip
            }
        }
    }
}
