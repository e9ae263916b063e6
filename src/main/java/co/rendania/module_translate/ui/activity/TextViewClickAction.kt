/*
 * Forwards a clicked item position to the activity's onTextViewClick.
 */
package co.rendania.module_translate.ui.activity

internal class TextViewClickAction(
    private val activity: TranslateFloatActivity
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.onTextViewClick(position)
    }
}
