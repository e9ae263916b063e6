/*
 * Passes true to changeTopBackground, replays the recording animation asset from its start, calls
 * startRecordAndTranslate(false) on the view model, then shows two text views.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.ktx.restartWithAsset
import com.rendania.upup.base.ktx.visible

/**
 * Restarts recording once the own-side action has ended.
 */
internal fun TranslateInteractionActivity.startRecordingAfterActionEnd() {
    changeTopBackground(true)
    mBinding.ivRecording.restartWithAsset(
        "ani_language_staus_icon_recording.json"
    )
    mViewModel.startRecordAndTranslate(false)
    mBinding.tvTtsPlayTips.visible()
    mBinding.tvOtherSpeaking.visible()
}
