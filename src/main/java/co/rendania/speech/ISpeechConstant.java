/*
 * Holds mutable global audio defaults: microphone source, mono, 16-bit PCM at 16 kHz, and packet
 * sizes derived from 256 samples. Enums map translator, speech-translation, speaker, recorder and
 * synthesizer choices to string names. Only TRANSLATOR and SPEECHTRANSLATION expose their name
 * through getName.
 */
package co.rendania.speech;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class ISpeechConstant {
    //是否使用opus   | true(默认): 使用opus | false:不使用opus
    public static boolean useOpus = true;
    public static int DefaultAudioSource = MediaRecorder.AudioSource.MIC;
    public static int DefaultSamplesPerPacketInMono = 256;
    /**
     * 256 samples × 2 bytes gives 512 bytes, or 16 ms at 16 kHz. This and the stereo sizes are
     * computed once at class init, so later changes to DefaultSamplesPerPacketInMono do not update
     * them.
     */
    public static int DefaultBytesPerPacketInMono =  DefaultSamplesPerPacketInMono * 2;
    public static int DefaultChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    public static int DefaultAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static float DefaultSampleRate = 16000;
    public static byte AudioTagMute = 1;
    public static byte AudioTagLossPacket = 2;
    /**
     * Stereo doubles both sizes, giving 1024 bytes and 512 samples per packet.
     */
    public static int BytesPerPacketInStereo = DefaultBytesPerPacketInMono * 2;
    public static int SamplesPerPacketInStereo = DefaultSamplesPerPacketInMono *2;
    /** 翻译器*/
    public enum TRANSLATOR {
        IFLY_OFFLINE_MT("iflytekOfflineMt"),
        NIU_OFFLINE_MT("NiuOfflineMt"),
        CUSTOM("custom"),
        ISPEECH("ispeech");

        private String cname;

        TRANSLATOR(String cname) {
            this.cname = cname;
        }

        public String getName(){
            return cname;
        }
    }

    public enum SPEECHTRANSLATION {
        SPEECHTRANSLATION("ispeech_translation"),
        SPEECHTRANSLATION_TWOSTEP("ispeech_translation_twostep"),
        SPEECHTRANSLATION_LID("ispeech_translation_lid");

        private final String cname;

        SPEECHTRANSLATION(String cname) {
            this.cname = cname;
        }

        public String getName() {
            return cname;
        }
    }

    /** 扬声器*/
    public enum SPEAKER {
        PHONE("phone"),
        T1PHONE("t1phone"),
        BLE("ble"),
        HEADSET("headset");
        private String cname;
        SPEAKER(String cname) {
            this.cname = cname;
        }
    }

    /** 录音头*/
    public enum RECORDER {
        PHONE("phone"),
        T1PHONE("t1phone"),
        T1PHONEAEC("t1phone_aec"),
        BLE("ble"),
        HEADSET("headset"),
        USB("usb");
        private String cname;
        RECORDER(String cname) {
            this.cname = cname;
        }
    }

    /** TTS引擎*/
    public enum SYNTHESIZER {
        SYNTHESIZER_HOYA("synthesize_hoya"),
        SYNTHESIZER_ISPEECH("synthesize_ispeech"),
        SYNTHESIZER_XZY("synthesize_xzy");
        private final String cname;
        SYNTHESIZER(String cname) {
            this.cname = cname;
        }
    }
}
