/*
 * No-argument action that calls both pausePlay and pauseAudioRecordPlay on the activity.
 */
package co.rendania.module_translate.ui.activity

class PausePlaybackAction(
    private val activity: TranslateFloatActivity
) : () -> Unit {
    override fun invoke() {
        activity.pausePlay()
        activity.pauseAudioRecordPlay()
    }
}
