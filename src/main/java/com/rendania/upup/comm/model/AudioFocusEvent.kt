package com.rendania.upup.comm.model

/** Posted on the EventBus when the app's audio focus changes (AudioManager.AUDIOFOCUS_* value). */
data class AudioFocusEvent(val focusChangeValue: Int, val desc: String)
