/*
 * Wraps a native direction-of-arrival engine whose handle is made in the constructor and freed in
 * finalize. processDoa sends one frame, reads back an integer tag, records it in tags and maps it
 * to a Channel.
 */
package co.rendania.speech.ispeech.algorithm;

import java.util.ArrayList;
import java.util.List;

public class AudioDoaJni {

    static {
        System.loadLibrary("tmk_doa");
    }

    private final long doa;
    public List<Integer> tags = new ArrayList<>();

    public AudioDoaJni() {
        doa = createDoa(0.01f);
    }

    public native long createDoa(float d);

    public native void destoryDoa(long doa);

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (doa != 0L) destoryDoa(doa);
    }

    public enum Channel {
        First,
        Second,
        None
    }

    public Channel processDoa(final short [] left) {
        // The one-element array lets the native call hand the tag back.
        int [] tag = { 0 };
        processDoa(doa, left, tag);

        // Keeps at most 16 recent tags: with 16 held, the oldest is dropped before the new one is
        // added.
        if (tags.size() > 15) tags.remove(0);
        tags.add(tag[0]);

        if (tag[0] == -1) {
            return Channel.First;
        } else if (tag[0] == 1) {
            return Channel.Second;
        } else {
            return Channel.None;
        }
    }

    public native void processDoa(long doa, final short [] left, int [] tag);

}
