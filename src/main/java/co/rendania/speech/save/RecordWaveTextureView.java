/*
 * Each show call redraws the whole surface from one buffer. Every pixel column becomes a bar from
 * the lowest to the highest sample in its share of the buffer, with the height scaled so that
 * scale times full range fits.
 */
package co.rendania.speech.save;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.TextureView;

/**
 * Draws the latest audio as a waveform: one vertical line per column from the lowest to the
 * highest sample of its span, green on black.
 */
public class RecordWaveTextureView extends TextureView {
    private final Paint paint = new Paint();
    private int scale = 1;

    public RecordWaveTextureView(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
    }

    void setScale(int scale) {
        this.scale = scale;
    }

    void show(short[] samples) {
        if (!isAvailable() || samples.length == 0) {
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        int w = canvas.getWidth(), h = canvas.getHeight();
        canvas.drawColor(Color.BLACK);
        // With h = 400 and scale 2, a sample of 32767 lands about 100 px above the middle.
        float half = h / 2f, unit = half / 32768f / scale;
        for (int x = 0; x < w; x++) {
            // When there are more columns than samples, to is forced to one past from; 100 samples
            // on 400 columns give each sample four columns.
            int from = samples.length * x / w, to = Math.max(from + 1, samples.length * (x + 1) / w);
            // Starting both at 0 keeps the centre line inside every bar.
            int lo = 0, hi = 0;
            for (int i = from; i < to && i < samples.length; i++) {
                lo = Math.min(lo, samples[i]);
                hi = Math.max(hi, samples[i]);
            }
            canvas.drawLine(x, half - hi * unit, x, half - lo * unit, paint);
        }
        unlockCanvasAndPost(canvas);
    }
}
