/*
 * Zero-argument action that pauses the activity's playback when invoked.
 */
package co.rendania.module_translate.ui.activity

internal class TranslateInteractionPausePlayAction(
    private val activity: TranslateInteractionActivity,
) : () -> Unit {

    override fun invoke() {
        activity.pausePlay()
    }
}
