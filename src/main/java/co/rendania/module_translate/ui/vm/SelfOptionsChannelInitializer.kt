/*
 * Each call builds a new options map for the Self role's speech channel, with phone recorder and
 * speaker, voice-activity thresholds, minimum energy and the debug file-writing setting.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.speech.AudioChannel
import co.rendania.speech.ISpeechConstant
import com.rendania.upup.comm.debugTest.DebugUtil

internal val selfOptionsChannelInitializer: () -> java.util.HashMap<String, Any> = {
    val channelOptions = HashMap<String, Any>().apply {
        // Inside this apply, this is the Self role, so its string form is used for both key and
        // role.
        AudioChannel.Role.Self.apply {
            put("key", this.toString())
            put("role", this.toString())
            put("recorder", ISpeechConstant.RECORDER.PHONE.toString())
            put("vadBegin", 16)
            put("vadEnd", 60)
            put("speakerType", ISpeechConstant.SPEAKER.PHONE.toString())
            put("minVadEnergy", AudioChannel.defalutMinVadEnergy)
            // The debug setting is read on each call, so a new map reflects the current value.
            put("writeToFile", DebugUtil.isWriteToFile())
            put("shouldGenVadTag", true)
        }
    }
    channelOptions
}
