/*
 * Selects which set of intro pages TranslateIntroDialog shows.
 */
package co.rendania.module_translate.ui.dialog

enum class DialogType {
    TRANSLATE_MAIN_INTRO,
    TRANSLATE_FLOAT_INTRO,
}
