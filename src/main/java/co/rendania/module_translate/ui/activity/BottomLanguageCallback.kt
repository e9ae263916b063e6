package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.R

internal class BottomLanguageCallback(
    private val activity: TranslateInteractionActivity,
) : (String, String) -> Unit {
    /**
     * The name updates both labels of the user's language and the hold-to-speak button; only the
     * code goes to the view model.
     */
    override fun invoke(name: String, code: String) {
        activity.mBinding.tvBottomLanguage.text = name
        activity.mBinding.tvSelfLanguage.text = name
        activity.mBinding.btnSelfSpeaking.text =
            activity.getSpannable(R.string.chat_translate_hold_to_speak_xx, name)
        activity.mViewModel.updateLanguage(code)
    }
}
