/*
 * Callback for a language choice: it shows the display name in the language view and passes the
 * code to the view model.
 */
package co.rendania.module_translate.ui.activity

internal class LanguageSelectAction(
    private val activity: TranslateFloatActivity
) : Function2<String, String, Unit> {
    override fun invoke(language: String, code: String) {
        activity.mBinding.lcvView.setSourceLanguageText(language)
        // The code, not the display name, is what reaches updateLanguage.
        activity.mViewModel.updateLanguage(code)
    }
}
