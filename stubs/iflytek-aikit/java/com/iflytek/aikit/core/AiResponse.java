package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): one named output block of an ability. */
public class AiResponse {
    private final String key;
    private final byte[] value;

    public AiResponse(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }
}
