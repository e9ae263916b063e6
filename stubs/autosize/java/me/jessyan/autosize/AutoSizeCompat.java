/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize), which no registry reachable
 * here serves. It keeps the two density calls the app makes. The library takes the design width
 * from a manifest entry that the app doesn't have, so this uses a 360 dp wide design.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static final float DESIGN_WIDTH_IN_DP = 360f;

    private AutoSizeCompat() {
    }

    /** Scales dp so that the screen is DESIGN_WIDTH_IN_DP wide; sp keeps the user's font scale. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / DESIGN_WIDTH_IN_DP;
        set(metrics, density, density * (system.scaledDensity / system.density));
    }

    /** Puts back the system's density. */
    public static void cancelAdapt(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        set(resources.getDisplayMetrics(), system.density, system.scaledDensity);
    }

    private static void set(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
