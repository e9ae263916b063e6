package gb;

import java.util.HashMap;
import java.util.Map;

import kr.co.voiceware.java.vtapi.EngineInfo;
import kr.co.voiceware.java.vtapi.Options;

/**
 * Stand-in (the VoiceText SDK can't be had; HoyaUtil calls it under these scrambled names): the
 * synthesis engine. The engine and its voices are not rebuilt: it finds no voice in the working
 * dir ({@link #b} stays empty), and its licence check always refuses, so nothing is synthesised.
 */
public class b_2 {
    public static final int LICENSE_REFUSED = -1;
    /** The voices found by {@link #b(String)}, by language id. */
    public final Map<String, EngineInfo> b = new HashMap<>();
    private String licensePath;

    /** Sets the licence directory. */
    public void c(String path) {
        licensePath = path;
    }

    /** The licence directory that {@link #c(String)} set. */
    public String a() {
        return licensePath;
    }

    public void setCdkeyLicense(boolean cdkey) {
    }

    public void setCallback4LogFilter(int level) {
    }

    /** Loads the voices of the working dir. */
    public void b(String workingDir) {
    }

    /** Always refuses. */
    public int checkLicense(String licensePath, String licenseFile) {
        return LICENSE_REFUSED;
    }

    /** Synthesises the text with the voice; refused without a licence. */
    public void d(long engine, String text, Options options, c callback) {
        throw new IllegalStateException("no licence");
    }
}
