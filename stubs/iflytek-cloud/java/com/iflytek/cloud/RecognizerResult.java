package com.iflytek.cloud;

/** Stand-in (the cloud speech SDK can't be had): one JSON result of a dictation. */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
