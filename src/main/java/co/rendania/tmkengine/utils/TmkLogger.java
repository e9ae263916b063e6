/*
 * Routes engine log messages to an optional app callback and an optional timestamped text file in
 * the app cache. enableFileLogger builds a FileLogger and calls start, which prunes old logs and
 * creates a new file. Until then, or after disableFileLogger, d and e skip the file. Both write to
 * the file identically and differ only in the level number passed to the callback.
 */
package co.rendania.tmkengine.utils;

import android.content.Context;

import co.rendania.speech.utils.FileLastModifiedFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class TmkLogger {

    private static final String TAG = "tmkengine";

    /**
     * Receives level 2 from d and level 1 from e, always with tag tmkengine.
     */
    public static LogCallback mCallback;

    /**
     * d and e copy this into a local before the null check, so a concurrent disable cannot null it
     * between the check and the use.
     */
    static FileLogger filelogger;

    public static synchronized void disableFileLogger(Context ctx) {
        filelogger = null;
    }

    /**
     * Each call replaces the logger and starts a new file; an IOException from start is rethrown
     * unchecked.
     */
    public static synchronized void enableFileLogger(Context ctx, boolean external) {
        TmkLogger.filelogger = new FileLogger(ctx, external);
        try {
            TmkLogger.filelogger.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setLogCallback(LogCallback callback) {
        mCallback = callback;
    }

    public static void d(String msg) {
        FileLogger fl = filelogger;
        if (fl != null) {
            fl.writeLog(msg);
        }
        if (mCallback != null) {
            mCallback.invoke(2, TAG, msg);
        }
    }

    public static void e(String msg) {
        FileLogger fl = filelogger;
        if (fl != null) {
            fl.writeLog(msg);
        }
        if (mCallback != null) {
            mCallback.invoke(1, TAG, msg);
        }
    }

    public interface LogCallback {
        void invoke(int level, String tag, String msg);
    }

    public static class FileLogger {
        private static final String TAG = "tmkengine_log";
        String dirNameTag = TAG;
        File logFile = null;
        String rootDirPath;
        String dirPath;
        private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());

        public FileLogger(Context ctx) {
            this(ctx, false);
        }

        /**
         * Falls back to the internal cache when the external cache directory is unavailable.
         */
        public FileLogger(Context ctx, boolean external) {
            this.logFile = null;
            File cacheDir = external ? ctx.getExternalCacheDir() : ctx.getCacheDir();
            if (cacheDir == null) {
                cacheDir = ctx.getCacheDir();
            }
            dirPath = cacheDir.getAbsolutePath() + "/Log" + "/" + dirNameTag + "/";
        }

        /**
         * Deletes empty files and directories whose length is at most 4096, and keeps only names
         * that contain the tag. It sorts those descending by the FileLastModifiedFunction key and
         * deletes from index 19 on, so 25 matching files lose the last 6. It runs before start
         * adds a new file, so up to 20 remain.
         */
        private void cleanOldFile() {
            File rootDirFile = new File(this.dirPath);
            ArrayList<File> fileArrayList = new ArrayList<>();
            File[] files = rootDirFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if ((file.isDirectory() && file.length() <= 4096) || (file.isFile() && file.length() == 0)) {
                        file.delete();
                        continue;
                    }
                    if (!file.getName().contains(this.dirNameTag)) {
                        continue;
                    }
                    fileArrayList.add(file);
                }
            }
            if (fileArrayList.size() == 0) {
                return;
            }
            fileArrayList.sort(Comparator.comparingLong(new FileLastModifiedFunction()).reversed());
            for (int index = 0; index < fileArrayList.size(); ++index) {
                // 只保留最新的19个文件
                if (index >= 19) {
                    File file = fileArrayList.get(index);
                    file.delete();
                }
            }
        }

        /**
         * Opens and closes the file for each message; msg is encoded with the platform default
         * charset, and write errors are only printed.
         */
        public void appendFile(File file, String msg) {
            try (OutputStream os = new FileOutputStream(file, true /*append*/)) {
                os.write(msg.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Does nothing once a file is set. Old files are pruned only when the directory already
         * existed. The name has the form yyyyMMdd-HHmmss-tmkengine_log.txt, so it contains the tag
         * and later cleanups count it.
         */
        public void start() throws IOException {
            if (this.logFile != null) {
                return;
            }
            File dirFile = new File(this.dirPath);
            if (dirFile.exists()) {
                cleanOldFile();
            } else {
                dirFile.mkdirs();
            }
            String finalPath = this.dirPath + "/";
            File finalDir = new File(finalPath);
            finalDir.mkdirs();

            Date now = new Date();
            String dateFmt = dateFormat.format(now);
            String filePath = finalPath + dateFmt + "-" + dirNameTag + ".txt";
            File file = new File(filePath);
            this.logFile = file;
            file.createNewFile();
            file.setLastModified(now.getTime());
        }

        /**
         * Synchronized so lines from different threads do not interleave; it is a no-op before
         * start.
         */
        public synchronized void writeLog(String text) {
            if (this.logFile == null) {
                return;
            }
            Date now = new Date();
            String dateFmt = this.dateFormat.format(now);
            String logText = dateFmt + " " + text + "\n";
            this.appendFile(logFile, logText);
        }
    }
}
