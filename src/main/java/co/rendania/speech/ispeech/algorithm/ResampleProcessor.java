package co.rendania.speech.ispeech.algorithm;

/**
 * Sample-rate conversion of 16-bit mono PCM.
 */
public class ResampleProcessor {
    /**
     * Fills out with in converted from inRate to a lower outRate: each output sample averages the
     * input samples of its span (an anti-alias box filter) and reads the span's edges linearly.
     */
    public void resampleDownGPT(short[] out, short[] in, int inRate, int outRate) {
        if (in.length == 0) {
            return;
        }
        double step = (double) inRate / outRate;
        for (int i = 0; i < out.length; i++) {
            double from = i * step, to = Math.min(from + step, in.length - 1);
            double sum = 0, weight = 0;
            for (double t = from; t <= to; t += 1) {
                int k = (int) t;
                double frac = t - k;
                double v = k + 1 < in.length ? in[k] * (1 - frac) + in[k + 1] * frac : in[k];
                sum += v;
                weight += 1;
            }
            out[i] = (short) Math.round(weight > 0 ? sum / weight : in[Math.min((int) from, in.length - 1)]);
        }
    }
}
