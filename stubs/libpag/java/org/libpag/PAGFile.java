/*
 * Stand-in for libpag's PAGFile (com.tencent.tav:libpag). The served AAR decodes and renders in a
 * native library built for Android devices only, so it can't load on this host; see PAGView.java.
 * Nothing decodes the file here: it is a handle that a PAGView takes as its composition.
 */
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {
    private PAGFile() {
    }

    public static PAGFile Load(AssetManager manager, String path) {
        return new PAGFile();
    }
}
