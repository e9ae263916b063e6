/*
 * Routes library log messages by level to a callback or Android Log, and can also copy them to a
 * timestamped file in the app cache. Level 0 logs nothing, 1 logs errors, 2 logs errors and debug.
 * setLogLevel also connects the engine's TmkLogger to the same path. File logging needs
 * enableFileLogger to set the root directory first; startFileLogger then builds the FileLogger,
 * which prunes old files and opens a new one, and stopFileLogger drops it. Each log method copies
 * the static filelogger into a local, so a concurrent stop cannot null it between the check and
 * the write.
 */
package co.rendania.speech.utils;

import android.content.Context;
import android.util.Log;

import co.rendania.tmkengine.utils.TmkLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AiSpeechLogUtil {

    /**
     * Used as a threshold: d() needs 2 or more, e() needs 1 or more; at level 1, for example, d()
     * returns 0 at once.
     */
    static int logLevel = 0;

    /**
     * When set, it replaces Android Log entirely; the file copy is still written first. Errors
     * arrive as level 1 and debug messages as level 2.
     */
    public static SpeechLogCallback mCallback = null;
    static boolean EnableFileLogger = false;
    static String RootDirPath = null;
    static FileLogger filelogger = null;

    public interface SpeechLogCallback{
        public void invoke(int level, String tag, String message, Throwable ex);
    }

    public static int d(String tag, String message){
        if(logLevel < 2){
            return 0;
        }

        FileLogger fl = filelogger;
        if(fl != null){
            fl.writeLog(tag + " " + message);
        }

        if (mCallback != null)
        {
            mCallback.invoke(2, tag, message, null);
            // Returns 0 because no Log call happened, so there is no Log result to pass back.
            return 0;
        }
        else
        {
            return Log.d(tag, message);
        }
    }

    public static int e(String tag, String message){
        if(logLevel < 1){
            return 0;
        }

        FileLogger fl = filelogger;
        if(fl != null){
            fl.writeLog(tag + " " + message);
        }

        if (mCallback != null)
        {
            mCallback.invoke(1, tag, message, null);
            return 0;
        }
        else
        {
            return Log.e(tag, message);
        }
    }

    public static int d(String tag, String message, Throwable ex) {
        if(logLevel < 2){
            return 0;
        }

        FileLogger fl = filelogger;
        if(fl != null){
            // The Throwable goes to the callback or Log but not to the file, which gets only tag
            // and message.
            fl.writeLog(tag + " " + message);
        }

        if (mCallback != null) {
            mCallback.invoke(2, tag, message, ex);
            return 0;
        } else {
            return Log.d(tag, message, ex);
        }
    }

    public static int e(String tag, String message, Throwable ex) {
        if(logLevel < 1){
            return 0;
        }

        FileLogger fl = filelogger;
        if(fl != null){
            fl.writeLog(tag + " " + message);
        }

        if (mCallback != null) {
            mCallback.invoke(1, tag, message, ex);
            return 0;
        } else {
            return Log.e(tag, message, ex);
        }
    }

    /**
     * Maps TmkLogger's numeric levels onto e and d and drops any other value; logLevel still
     * filters after that.
     */
    private static void logByLevel(int lvl, String tag, String message){
        switch (lvl){
            case 1:
                e(tag, message);
                break;
            case 2:
                d(tag, message);
                break;
        }
    }

    /**
     * @param cb java回调函数的对象
     */
    @Deprecated
    public static void setLogCallback(SpeechLogCallback cb) {

    }

    /**
     * @param level 打印log的级别
     * 取值范围：0级不打印log，1级打印错误log，2级打印错误和debug log
     */
    public static void setLogLevel(int level) {
        logLevel = level;

        // Any positive level installs the bridge; 0 or a negative level removes it, so engine logs
        // stop arriving.
        if(level > 0){
            TmkLogger.setLogCallback((lvl, tag, message) -> logByLevel(lvl, tag, message));
        }else{
            TmkLogger.setLogCallback(null);
        }
    }

    public static synchronized void enableFileLogger(Context context, boolean isExternal){
        // Uses internal cache when external storage is asked for but unavailable; with cache dir
        // /x/cache the root is /x/cache/Log, and FileLogger appends /library-speech/.
        RootDirPath = (isExternal && context.getExternalCacheDir() != null ? context.getExternalCacheDir().getAbsolutePath() : context.getCacheDir().getAbsolutePath()) + "/" + "Log";
        EnableFileLogger = true;
    }

    public static synchronized void disableFileLogger(){
        RootDirPath = null;
        EnableFileLogger = false;
    }

    public static synchronized void startFileLogger(){
        // If enableFileLogger has not run, this logs an error and no file logger is created.
        if(RootDirPath == null){
            e("AiSpeechLogUtil", "异常: 日志根目录为空!");
            return;
        }

        // Replaces any previous logger without stopping it; if start throws IOException, the
        // logger is cleared so writes are skipped.
        filelogger = new FileLogger(RootDirPath);

        try {
            filelogger.start();
        } catch (IOException e) {
            e.printStackTrace();
            filelogger = null;
        }
    }

    public static synchronized void stopFileLogger(){
        filelogger = null;
    }


    public static class FileLogger {
        /**
         * Gives both the file name and each line's timestamp, to the second.
         */
        private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());
        private static final String TAG = "library-speech";
        String dirNameTag = TAG;
        String dirPath;
        File logFile = null;

        public FileLogger(Context context){
            this(context, false);
        }

        public FileLogger(Context context, boolean isExternal){
            dirPath = (isExternal && context.getExternalCacheDir() != null ? context.getExternalCacheDir().getAbsolutePath() : context.getCacheDir().getAbsolutePath()) + "/" + "Log";
            dirPath += "/" + dirNameTag + "/";
            logFile = null;
        }

        public FileLogger(String dirPath){
            this.dirPath = dirPath + "/" + dirNameTag + "/";
            logFile = null;
        }

        // 删除空目录和空文件，日志文件只保留最新的 19 个
        private void cleanOldFile()
        {
            File dir = new File(dirPath);
            List<File> logsFile = new ArrayList<>();

            File[] files = dir.listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    // && binds tighter than ||, so this deletes directories that report 4 KB or
                    // less and zero-length files; anything else whose name contains the tag
                    // becomes a pruning candidate.
                    if (file.isDirectory() && file.length() <= 1024*4 || file.isFile() && file.length() == 0)
                    {
                        file.delete();
                    }
                    else if (file.getName().contains(dirNameTag))
                    {
                        logsFile.add(file);
                    }
                }
            }

            if (logsFile.size() == 0)
            {
                return;
            }

            // Newest first, so index 19 and above are the oldest; with 25 files, for example, the
            // last 6 are deleted.
            logsFile.sort(Comparator.comparingLong(File::lastModified).reversed());

            int clean = 19;
            for (int j = 0; j < logsFile.size(); ++j)
            {
                if (j >= clean)
                {
                    logsFile.get(j).delete();
                }
            }
        }

        public void appendFile(File file, String data){
            // Opens in append mode and closes for each line; any failure is printed and swallowed,
            // so a write error never reaches the caller.
            try (OutputStream os = new FileOutputStream(file, true)) {
                os.write(data.getBytes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public void start() throws IOException {
            // A second start on the same instance keeps the current file.
            if (logFile != null){
                return;
            }

            File dir = new File(dirPath);
            // Pruning runs only on a directory that already exists, before the new file is
            // created, so the new file does not count toward the limit.
            if (dir.exists()){
                cleanOldFile();
            }else {
                dir.mkdirs();
            }

            // dirPath already ends with a slash; the extra one still resolves to the same
            // directory.
            String logDirPath = dirPath + "/";
            dir = new File(logDirPath);
            dir.mkdirs();

            Date date = new Date();
            // The name has the form <yyyyMMdd-HHmmss>-library-speech.txt, so it contains the tag
            // and is counted in later pruning.
            String logFileName = logDirPath + dateFormat.format(date) + "-" + dirNameTag + ".txt";

            logFile = new File(logFileName);
            logFile.createNewFile();
            // Stamps the file with the same instant used in its name.
            logFile.setLastModified(date.getTime());
        }

        public void stop() {
            logFile = null;
        }

        public synchronized void writeLog(String info){
            // Lines are dropped after stop(), or when start() failed or was never called.
            if(logFile == null){
                return;
            }

            appendFile(logFile, dateFormat.format(new Date()) + " " + info + "\n");
        }
    }
}
