package kr.co.voiceware.java.vtapi;

/**
 * Stand-in (the VoiceText SDK can't be had): a voice the engine found, its language and its data
 * file (relative to the working dir). The engine's stand-in finds none.
 */
public class EngineInfo {
    private String langId;
    private String dbPath;

    public String getLangId() {
        return langId;
    }

    public String getDbPath() {
        return dbPath;
    }
}
