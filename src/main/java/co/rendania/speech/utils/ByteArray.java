/*
 * Appends byte chunks under a lock and returns them joined, skipping null chunks.
 */
package co.rendania.speech.utils;

import java.io.ByteArrayOutputStream;

/**
 * Gathers audio chunks into one array.
 */
public class ByteArray {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public synchronized void cat(byte[] bytes) {
        if (bytes != null) {
            out.write(bytes, 0, bytes.length);
        }
    }

    public synchronized byte[] getArray() {
        // Each call returns a new copy, so later cat calls do not change an array already
        // returned.
        return out.toByteArray();
    }
}
