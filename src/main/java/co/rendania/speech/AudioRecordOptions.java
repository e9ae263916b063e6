/*
 * Holds string names for recording options. The write-to-file name "recordWriteToFile" differs
 * from the channel option "writeToFile", so both can be set side by side.
 */
package co.rendania.speech;

public class AudioRecordOptions {
    //录音
    public static final String CAN_RECORD_WHEN_SPEAKING = "canRecordWhenSpeaking";
    public static final String BLE_NEED_MAKEUP = "bleNeedMakeup"; //ble录音需要还原回音
    public static final String AUDIO_GAIN = "recorder_audio_gain"; //录音增益

    public static final String WRITE_TO_FILE = "recordWriteToFile";
    public static final String RECORD_AUDIO_FILENAME = "recordAudioFilename";
    public static final String USE_GCC = "useGCC";
}
