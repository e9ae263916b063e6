/*
 * Opens one output file at construction and appends raw bytes to it, flushing after every write so
 * the data reaches the stream at once; close releases the file and must follow the last write.
 */
package co.rendania.example;

import co.rendania.speech.utils.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes audio to a new file "<prefix>-<date>.pcm" in dir (made when missing).
 */
public class AudioFileHandler {
    private final FileOutputStream out;

    public AudioFileHandler(String prefix, String dir) throws IOException {
        File folder = new File(dir);
        // An existing directory passes at once; a missing one that mkdirs cannot create aborts
        // construction with no file opened.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        out = new FileOutputStream(new File(folder, prefix + "-" + DateUtil.getCurrentDateString() + ".pcm"));
    }

    public void writeAndFlush(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
