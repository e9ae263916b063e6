package co.rendania.speech.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Local time to the millisecond, usable in file names, e.g. "2024-05-01_13-45-07.123".
     */
    public static String getCurrentDateString() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS", Locale.US).format(new Date());
    }
}
