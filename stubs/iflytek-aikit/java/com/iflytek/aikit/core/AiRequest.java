/*
 * Builder calls put entries into one map, where a repeated key keeps its last value. build copies
 * that map, so later builder calls leave a built request unchanged.
 */
package com.iflytek.aikit.core;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (the aikit SDK can't be had): the parameters and data handed to an ability. */
public class AiRequest {
    final Map<String, Object> values;

    private AiRequest(Map<String, Object> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder param(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder dataStatus(DataStatus status) {
            values.put("dataStatus", status);
            return this;
        }

        public Builder audio(String key, byte[] data) {
            values.put(key, data);
            return this;
        }

        public Builder text(String key, String text) {
            values.put(key, text);
            return this;
        }

        public AiRequest build() {
            return new AiRequest(new HashMap<>(values));
        }
    }
}
