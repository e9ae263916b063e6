/*
 * Base for bottom sheet settings screens. It builds an expanded BottomSheetDialog in the bottom
 * sheet style, and wires a close icon and title looked up by id in the subclass layout. Every
 * dismissal is reported to a single listener, so subclasses only supply the binding and the title.
 */
package co.rendania.module_translate.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rendania.upup.base.mvvm.v.BaseBottomDialogFragment
import com.rendania.upup.comm.R

/**
 * 底部弹出框的内部实现，请勿直接怒使用
 */
abstract class BottomSettingFragment<T : ViewBinding> : BaseBottomDialogFragment<T>() {
    var mTitleTv: TextView? = null
    private var mCloseIv: View? = null
    abstract val title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is already in place when onCreateDialog
        // later reads theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bssd = BottomSheetDialog(requireContext(), theme)
        bssd.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bssd
    }

    private var mOnCloseListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either lookup may return null when the layout lacks that id, and the close or title
        // wiring is then skipped.
        mCloseIv = view.findViewById(com.rendania.module_translate.R.id.iv_close)
        mCloseIv?.setOnClickListener {
            onCloseClick()
        }
        mTitleTv = view.findViewById(com.rendania.module_translate.R.id.tv_title)
        mTitleTv?.text = title
    }

    private fun onCloseClick() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, not only the close icon. Calling setOnCloseListener again
        // replaces the previous callback.
        mOnCloseListener?.invoke()
    }

    fun setOnCloseListener(onCloseListener: () -> Unit) {
        mOnCloseListener = onCloseListener
    }
}
