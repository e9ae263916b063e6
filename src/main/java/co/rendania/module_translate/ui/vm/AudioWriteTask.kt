package co.rendania.module_translate.ui.vm

import android.media.AudioTrack

private class AudioWriteTask(
    private val audioTrack: AudioTrack?,
    private val sound: ByteArray
) {
    // Returns null when there is no track to write to
    suspend fun writeSound(): Int? {
        // Writes the whole buffer; AudioTrack returns the bytes written or a negative error code.
        return audioTrack?.write(sound, 0, sound.size)
    }

}
