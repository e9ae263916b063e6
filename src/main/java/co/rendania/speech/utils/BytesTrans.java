package co.rendania.speech.utils;

import com.renronia.main.TypeUtils;

/**
 * 16-bit little-endian PCM between bytes and samples (TypeUtils does the conversion).
 */
public class BytesTrans {
    private static final BytesTrans instance = new BytesTrans();

    public static BytesTrans getInstance() {
        return instance;
    }

    public byte[] Shorts2Bytes(short[] shorts) {
        return TypeUtils.shortsToBytes(shorts, shorts.length);
    }

    /**
     * An odd trailing byte is dropped.
     */
    public short[] Bytes2Shorts(byte[] bytes) {
        return TypeUtils.bytes2Shorts(bytes, bytes.length / 2);
    }
}
