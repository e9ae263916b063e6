package co.rendania.module_translate.ui.fragment

import co.rendania.module_translate.ui.base.BottomSettingFragment
import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.LayoutAudioRecordDialogBinding

/**
 * The sheet shown before the device-audio mode asks for the screen-capture consent: it explains
 * the mode, and its button closes the sheet and runs the page's action.
 */
class AudioRecordBottomFragment : BottomSettingFragment<LayoutAudioRecordDialogBinding>() {

    private var bottomButtonAction: (() -> Unit)? = null

    override val title: String
        get() = getString(R.string.translate_audio_record_title)

    override fun LayoutAudioRecordDialogBinding.initView() {
        tvButton.setOnClickListener {
            dismiss()
            bottomButtonAction?.invoke()
        }
    }

    fun onBottomButtonClick(action: () -> Unit) {
        bottomButtonAction = action
    }

    companion object {
        fun newInstance() = AudioRecordBottomFragment()
    }
}
