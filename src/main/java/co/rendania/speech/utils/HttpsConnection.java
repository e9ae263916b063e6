package co.rendania.speech.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests (http or https) for the engine's configuration and resource downloads.
 */
public class HttpsConnection {
    private static final String TAG = "HttpsConnection";
    private static final int TIMEOUT_MS = 10000;

    /**
     * The body of a 2xx answer, or null when the request fails.
     */
    public static byte[] get(String url) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                return out.toByteArray();
            }
        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "get " + url + " 失败: " + e);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Saves the body to destPath (its folder is made) and returns destPath, or null when the
     * request fails; a partial file is removed.
     */
    public static String download(String url, String destPath) {
        HttpURLConnection conn = null;
        File dest = new File(destPath);
        try {
            conn = open(url);
            if (dest.getParentFile() != null) {
                dest.getParentFile().mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                copy(in, out);
            }
            return destPath;
        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "download " + url + " 失败: " + e);
            dest.delete();
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        int code = conn.getResponseCode();
        if (code / 100 != 2) {
            conn.disconnect();
            throw new IllegalStateException("HTTP " + code);
        }
        return conn;
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }
}
