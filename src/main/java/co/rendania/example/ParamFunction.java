/*
 * Raw one-argument Function whose selector picks among six static targets, passing the stored
 * target object first and the applied argument second.
 */
package co.rendania.example;

import co.rendania.module_translate.TransServiceImpl;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

import kotlin.jvm.functions.Function0;

public final class ParamFunction implements Function {
    public final int selector;
    /**
     * The type depends on selector: TranslateExampleActivity for 0, Function0 for 1, TonalPalette,
     * Hct and DynamicColor for 2 to 4, and TemperatureCache for any other value.
     */
    public final Object target;

    public ParamFunction(Object obj, int selector) {
        this.selector = selector;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 and 1 expect a Long argument, 2 to 4 expect a DynamicScheme, and the rest
        // expect an Hct; a mismatched object throws ClassCastException, while null passes the
        // cast.
        switch (this.selector) {
            case 0:
                return TranslateExampleActivity.onPlayStarted((TranslateExampleActivity) this.target, (Long) obj);
            case 1:
                return TransServiceImpl.invokeWithId((Function0) this.target, (Long) obj);
            case 2:
                return DynamicColor.f((TonalPalette) this.target, (DynamicScheme) obj);
            case 3:
                return DynamicColor.e((Hct) this.target, (DynamicScheme) obj);
            case 4:
                return DynamicColor.c((DynamicColor) this.target, (DynamicScheme) obj);
            default:
                return TemperatureCache.a((TemperatureCache) this.target, (Hct) obj);
        }
    }
}
