/*
 * Two-argument callback that shows the picked language name on lcvView and passes its code to the
 * view model's updateLanguage.
 */
package co.rendania.module_translate.ui.activity

import co.rendania.module_translate.ui.vm.TransFloatViewModel

class LanguagePickedHandler(
    private val activity: TranslateFloatActivity
) : (String, String) -> Unit {
    override fun invoke(languageName: String, code: String) {
        activity.mBinding.lcvView.setTargetLanguageText(languageName)
        activity.mViewModel.updateLanguage(code = code)
    }
}
