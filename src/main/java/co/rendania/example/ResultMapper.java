/*
 * Raw one-argument Function that maps its input through one of thirty cases picked by the selector
 * given at construction, covering request-type codes, activity result handlers, OfflineManager
 * entry mappers and MaterialDynamicColors lookups on a DynamicScheme.
 */
package co.rendania.example;

import co.rendania.speech.OfflineManager;
import co.rendania.tmkengine.JsonRequest;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Map;
import java.util.function.Function;

public final class ResultMapper implements Function {
    /**
     * Fixed at construction; the number alone names the mapping, so renumbering cases changes what
     * every existing instance does.
     */
    public final int selector;

    public ResultMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                // Case 0 returns the code of a JsonRequest.Type; a null input throws
                // NullPointerException here rather than ClassCastException.
                return ((JsonRequest.Type) obj).getCode();
            case 1:
                // Cases 1 and 2 pass a Long or a String result to TranslateExampleActivity
                // handlers.
                return TranslateExampleActivity.ignoreTtsPlayResult((Long) obj);
            case 2:
                return TranslateExampleActivity.ignoreMtResult((String) obj);
            case 3:
                return OfflineManager.convertEntry((Map.Entry) obj);
            case 4:
                // Case 4 is inlined: it returns the entry's value cast to String, so a null value
                // yields null and a non-String value throws ClassCastException.
                return (String) ((Map.Entry) obj).getValue();
            case 5:
                return OfflineManager.extractEntry((Map.Entry) obj);
            case 6:
                return OfflineManager.transformEntry((Map.Entry) obj);
            case 7:
                return DynamicColor.r((Double) obj);
            case 8:
                // Cases 8 to 28 and the default each apply a single MaterialDynamicColors method
                // to the scheme; any selector above 28 or below 0 ends at o1.
                return MaterialDynamicColors.b1((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.e1((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.s((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.m((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.p1((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.Q((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.X((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.J0((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.u1((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.Q1((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.C1((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.P0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.h1((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.o1((DynamicScheme) obj);
        }
    }
}
