/*
 * Forwards recorded audio frames to the speech manager, but only for frames whose key equals the
 * "key" entry of the shared options map; the error and success callbacks do nothing.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.speech.AiSpeechManager
import co.rendania.speech.recorder.AudioRecorderBase

/**
 * 录音监听器
 */
class RecordingListener(private val currentChannelOptions: HashMap<String, Any?>) :
    AudioRecorderBase.Listener {

    override fun onError(reason: String?) {

    }

    override fun onSuccess() {

    }

    override fun onRecording(
        key: String?,
        channel: Int,
        data: ShortArray?,
        needVad: Boolean,
        isVoice: Boolean?
    ) {
        // A null key, or any key other than the current one, drops the frame, so updating the map
        // redirects which recording is written.
        if (key != null && key == currentChannelOptions["key"]) {
            AiSpeechManager.shareInstance()
                .writeAudioToChannel(key, data)
        }
    }

}
