/*
 * Writes raw byte chunks to one file in a subdirectory of the app's external cache, for test
 * captures. The file is opened in the constructor and named "<name or current date>-<id>" with a
 * .pcm or .txt extension. write appends data while the stream is open, and close releases it. When
 * recording is off, open, write and close do nothing and no file is created.
 */
package co.rendania.speech;

import android.content.Context;

import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class TestRecorder {
    private FileOutputStream os;

    private String mFilePath;
    private boolean mCanRecord = false;
    private String mFileName = "";
    private String sssid = "";
    private Context context = null;
    private String dir = "";
    private boolean isTxt = false;
    final String TAG = "TestRecorder";
    /**
     * Recording is on by default, with no name, so the date is used, and a random id.
     */
    public TestRecorder(Context mContext, String dir) {
        this(mContext, dir, true);
    }
    public TestRecorder(Context mContext, String dir, boolean isRecord) {
        this(mContext, dir, null, isRecord);
    }
    public TestRecorder(Context mContext, String dir, String name, boolean isRecord) {
        this(mContext, dir, name, null, isRecord);
    }

    /**
     * Colons in the id and name become underscores for use in the file name. A missing or empty id
     * is replaced by getUUID().
     */
    public TestRecorder(Context mContext, String dir, String name, String sssid, boolean isRecord) {

        this.sssid = (sssid != null && !sssid.isEmpty()) ? sssid.replace(":", "_") : getUUID();
        this.mFileName = (name != null && !name.isEmpty()) ? name.replace(":", "_") : "";
        this.mCanRecord = isRecord;
        this.context = mContext;
        this.dir = dir;

        open();
    }

    public TestRecorder(Context mContext, String dir, String name, String sssid, boolean isRecord, boolean isTxt) {

        this.sssid = (sssid != null && !sssid.isEmpty()) ? sssid.replace(":", "_") : getUUID();
        this.mFileName = (name != null && !name.isEmpty()) ? name.replace(":", "_") : "";
        this.mCanRecord = isRecord;
        this.context = mContext;
        this.dir = dir;
        this.isTxt = isTxt;

        open();
    }

    /**
     * Removing the dashes from a random UUID leaves 32 hex characters.
     */
    public static String getUUID() {
        String uuidRaw = UUID.randomUUID().toString();
        return uuidRaw.replace("-", "");
    }

    /**
     * Has no effect when recording is disabled.
     */
    public void close() {
        if (!mCanRecord) {
            return;
        }
        if (os != null) {
            try {
                os.close();
                os = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isOpen() {
        return os != null;
    }
    /**
     * mkdir creates only the last directory level. Any failure is logged and leaves os null, so
     * later writes are skipped.
     */
    public void open() {
        if (!mCanRecord || context == null) {
            return;
        }
        try {
            String time = DateUtil.getCurrentDateString();

            File dirFile = new File(context.getExternalCacheDir(), dir);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }


            String name = !mFileName.isEmpty() ? mFileName : time;
            // Example: name "rec" and id "ab12" give "rec-ab12.pcm". FileOutputStream truncates an
            // existing file with that name.
            File file = new File(dirFile, name + "-" + sssid + (isTxt ? ".txt" : ".pcm"));
            os = new FileOutputStream(file);
            mFilePath = file.getAbsolutePath();


            AiSpeechLogUtil.d(TAG, "本地录音创建成功: " + file.getAbsolutePath());

        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "open error : ", e);

        }
    }

    public String path() {
        return mFilePath;
    }
    /**
     * Chunks are appended in call order. Writes are skipped when recording is off or the stream is
     * not open, and an IOException is only logged.
     */
    public void write(byte[] data) {
        if (!mCanRecord) {
            return;
        }
        if (os != null) {
            try {
                os.write(data);
            } catch (IOException e) {
                AiSpeechLogUtil.e(TAG, "write: 写入数据失败 ========");
                e.printStackTrace();
            }
        }
    }
}
