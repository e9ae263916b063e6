package co.rendania.speech.utils;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Traditional (繁体) and Simplified Chinese, through OpenCC's dictionaries (opencc4j).
 */
public class FantiUtil {
    public static String traditionalized(String text) {
        return text == null ? null : ZhConverterUtil.toTraditional(text);
    }

    public static String simplized(String text) {
        return text == null ? null : ZhConverterUtil.toSimple(text);
    }
}
