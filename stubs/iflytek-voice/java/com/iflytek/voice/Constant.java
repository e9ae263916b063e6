package com.iflytek.voice;

/**
 * Stand-in (the edge speech recognition SDK, ESR, can't be had): the states VoiceEdgRecognizer
 * keeps and the audio status it hands to the engine (by ordinal: first block, middle, last).
 */
public final class Constant {
    private Constant() {
    }

    public enum Status { init, loaded, start, recording, exiting, exited }

    public enum AudioStatus { begin, continuing, end }
}
