package co.rendania.speech;

import java.util.Map;

/**
 * What a task asks for: language codes, the input data, the engine slot or speaker name (module),
 * engine options and, for playback, the device to leave out.
 */
public class SpeechRequest<T> {
    /**
     * Key in opts under which a synthesis task names its voice.
     */
    public static String OptsKeyTtsVoiceName = "TtsVoiceName";

    public String code;
    public String dstCode;
    public T data;
    public String module;
    public Map<String, Object> opts;
    public Object extDevice;
}
