/*
 * Wraps the activity's startAudioActivityForResult call as a no-argument function value.
 */
package co.rendania.module_translate.ui.activity

internal class AudioRecordDialogAction(private val activity: TranslateFloatActivity) : () -> Unit {
    override fun invoke() {
        activity.startAudioActivityForResult()
    }
}
