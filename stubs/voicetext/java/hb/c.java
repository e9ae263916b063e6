package hb;

import android.content.Context;

/**
 * Stand-in (the VoiceText SDK can't be had; HoyaUtil calls it under these scrambled names): the
 * licence module, which downloads the licence file for a licence key from the vendor's licence
 * server. This stand-in of that server always refuses: no licence file is written, {@link #c}
 * (licensed) stays false and each download answers onFailure.
 */
public class c {
    public static final String REFUSED = "licence refused";
    /** Whether a licence was downloaded. */
    public static boolean c = false;

    public c(Context context) {
    }

    /** Sets whether a licence was downloaded. */
    public void b(boolean licensed) {
        c = licensed;
    }

    /** Downloads the licence of the key into the directory; always refused. */
    public void c(String licenseKey, String dirPath, a_2 callback) {
        c = false;
        callback.onFailure(REFUSED);
    }
}
