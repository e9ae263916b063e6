package co.rendania.speech.utils;

public class VolumeUtil {
    /**
     * Loudness of the first len samples on a 0..100 scale: the RMS level in dB over full scale,
     * -60 dB and below giving 0 and full scale 100.
     */
    public static int computeVolume(short[] data, int len) {
        len = Math.min(len, data.length);
        if (len <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < len; i++) {
            sum += (double) data[i] * data[i];
        }
        double rms = Math.sqrt(sum / len);
        if (rms < 1) {
            return 0;
        }
        double db = 20 * Math.log10(rms / 32768.0);
        return (int) Math.round(Math.max(0, Math.min(100, (db + 60) * 100 / 60)));
    }
}
