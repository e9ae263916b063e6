/*
 * Applies a language picked in the change-language bottom dialog: the display name goes into the
 * top and other-side labels and the recording text, and only the code reaches the view model.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.R
import com.rendania.upup.comm.dialog.ChangeLanguageBottomDialog

internal class ChangeLanguageNameCallback(
    private val activity: TranslateInteractionActivity,
    private val dialog: ChangeLanguageBottomDialog,
) : (String, String) -> Unit {
    override fun invoke(name: String, code: String) {
        activity.mBinding.tvTopLanguage.text = name
        activity.mBinding.tvOtherLanguage.text = name
        // Every XX in the dialog's string is replaced by the chosen name.
        activity.mBinding.tvOtherSpeaking.text =
            dialog.getString(R.string.chat_translate_recording_xx)
                .replace("XX", name)
        activity.mViewModel.updateLanguage(code = code)
    }
}
