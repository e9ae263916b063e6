package com.iflytek.voice.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (the edge speech recognition SDK can't be had): its parameter set, kept in insertion
 * order and written as "key=value,key=value" (the form load reads).
 */
public class SessionParams {
    private final Map<String, String> values = new LinkedHashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(values.get(key).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value.trim().equals("1") || Boolean.parseBoolean(value.trim());
    }

    public void put(String key, String value) {
        put(key, value, true);
    }

    /** With replace false, a key already set keeps its value. */
    public void put(String key, String value, boolean replace) {
        if (replace || !values.containsKey(key)) {
            values.put(key, value);
        }
    }

    /** Adds the "key=value" pairs of a comma-separated list. */
    public void load(String params) {
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    public void clear() {
        values.clear();
    }

    public boolean remove(String key) {
        return values.remove(key) != null;
    }

    public void delete(String key) {
        values.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(e.getKey()).append('=').append(e.getValue());
        }
        return out.toString();
    }
}
