package co.rendania.speech.utils;

/**
 * A language as the app names it (standardCode, e.g. "zh-CN") and as an engine names it
 * (platformCode).
 */
public class Language {
    public String standardCode;
    public String platformCode;

    public Language(String standardCode, String platformCode) {
        this.standardCode = standardCode;
        this.platformCode = platformCode;
    }
}
