package co.rendania.speech.utils;

/**
 * A byte FIFO of fixed capacity. A write that does not fit drops the oldest bytes; a read takes
 * as many bytes as are readable, up to the array's length.
 */
public class RingBuffer {
    private final byte[] buffer;
    private int head = 0;
    private int size = 0;

    public RingBuffer(int capacity) {
        buffer = new byte[capacity];
    }

    public synchronized void write(byte[] data) {
        for (byte b : data) {
            buffer[(head + size) % buffer.length] = b;
            if (size < buffer.length) {
                size++;
            } else {
                head = (head + 1) % buffer.length;
            }
        }
    }

    /**
     * Returns the number of bytes read.
     */
    public synchronized int read(byte[] out) {
        int n = Math.min(out.length, size);
        for (int i = 0; i < n; i++) {
            out[i] = buffer[(head + i) % buffer.length];
        }
        head = (head + n) % buffer.length;
        size -= n;
        return n;
    }

    public synchronized int readable() {
        return size;
    }

    public synchronized void clear() {
        head = 0;
        size = 0;
    }
}
