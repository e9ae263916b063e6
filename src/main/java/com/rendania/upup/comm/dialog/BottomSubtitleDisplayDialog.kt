/*
 * A DialogX bottom dialog that offers three subtitle display options, highlights the current one
 * and reports a pick as 0, 1 or 2. newInstance stores the display type in a static field and keeps
 * the new dialog as the static instance. When the layout is bound, initView finds the three
 * options, highlights the one matching that type and wires the clicks. A click restyles the
 * options, then calls the callback from setClickCallback. Dismissing clears both the callback and
 * the static instance.
 */
package com.rendania.upup.comm.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.rendania.upup.base.ktx.dp2pxF
import com.rendania.upup.comm.R
import com.rendania.upup.comm.utils.getDrawable

class BottomSubtitleDisplayDialog : BottomDialog() {
    private var tvSourceTargetText: TextView? = null
    var tvDisplayTargetText: TextView? = null
    var tvDisplaySourceText: TextView? = null
    private var clickAction:  ((Int) -> Unit)? = null

    companion object {
        /**
         * Most recently created dialog, returned by getInstance; clear and onDismiss set it back
         * to null.
         */
        private var instance: BottomSubtitleDisplayDialog? = null
        /**
         * Static, not per dialog: initView reads it at bind time, so a later newInstance call also
         * changes what an earlier, not yet bound dialog highlights.
         */
        private var displayType: Int = 0

        fun clear() {
            instance = null
        }

        fun getInstance(): BottomSubtitleDisplayDialog? {
            return instance
        }

         @JvmStatic fun newInstance(subtitleDisplayType:Int): BottomSubtitleDisplayDialog {
             displayType = subtitleDisplayType
             instance = BottomSubtitleDisplayDialog()
             return instance!!
        }
    }

   /**
    * Created when init first reads it; onBind hands the inflated dialog_subtitle_display view to
    * initView.
    */
   private val customViewBinder: OnBindView<BottomDialog> by lazy {
       object : OnBindView<BottomDialog>(R.layout.dialog_subtitle_display) {
           override fun onBind(dialog: BottomDialog, v: View) {
               initView(v)
           }
       }
    }

    init {
        setRadius(16f.dp2pxF)
        setMaskColor(Color.parseColor("#A1000000"))
        setCustomView(customViewBinder)
    }

    /**
     * Resets all three options to black with no drawable, then colours view blue with the check
     * icon on its right, so only one option looks selected at a time.
     */
    private fun clickRefreshTextView(view: TextView){
        tvSourceTargetText?.setTextColor(getColor(R.color.black))
        tvSourceTargetText?.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null)
        tvDisplayTargetText?.setTextColor(getColor(R.color.black))
        tvDisplayTargetText?.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null)
        tvDisplaySourceText?.setTextColor(getColor(R.color.black))
        tvDisplaySourceText?.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null)

        view.setTextColor(getColor(R.color.comm_btn_blue))
        view.setCompoundDrawablesWithIntrinsicBounds(null, null,getDrawable(com.example.module_international.R.mipmap.list_mult_selcted),null)
    }

    fun initView(view: View) {
        tvSourceTargetText = view.findViewById<TextView>(R.id.tv_source_target_text)
        tvDisplayTargetText = view.findViewById<TextView>(R.id.tv_display_target_text)
        tvDisplaySourceText= view.findViewById<TextView>(R.id.tv_display_source_text)
        tvSourceTargetText?.text = getString(com.example.module_international.R.string.source_target_text)
        tvDisplayTargetText?.text = getString(com.example.module_international.R.string.display_target_text)
        tvDisplaySourceText?.text = getString(com.example.module_international.R.string.display_source_text)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        setAllowInterceptTouch(false)
        // Highlight the option matching the current display type
        when(displayType) {
            // A displayType outside 0..2 matches no branch, so no option starts highlighted.
            0 -> {
               clickRefreshTextView(tvSourceTargetText!!)
            }
            1 -> {
                clickRefreshTextView(tvDisplayTargetText!!)
            }
            2 -> {
                clickRefreshTextView(tvDisplaySourceText!!)
            }
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        // Each option restyles itself first, then passes the same index that displayType uses;
        // with no callback set, only the highlight changes.
        tvSourceTargetText?.setOnClickListener {
            clickRefreshTextView(tvSourceTargetText!!)
            clickAction?.invoke(0)
        }
        tvDisplayTargetText?.setOnClickListener {
            clickRefreshTextView(tvDisplayTargetText!!)
            clickAction?.invoke(1)
        }
        tvDisplaySourceText?.setOnClickListener {
            clickRefreshTextView(tvDisplaySourceText!!)
            clickAction?.invoke(2)
        }
    }

    /**
     * After this, getInstance returns null and later clicks can no longer reach the old callback.
     */
    override fun onDismiss(dialog: BottomDialog?) {
        super.onDismiss(dialog)
        clickAction = null
        instance = null
    }

    /**
     * The action receives 0, 1 or 2, in the order the options are laid out.
     */
    fun setClickCallback(action: (Int) -> Unit) {
        clickAction = action
    }
}
