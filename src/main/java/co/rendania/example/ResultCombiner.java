/*
 * Raw BiFunction that hands both arguments, together with a stored owner, to one of four static
 * combiners chosen by selector.
 */
package co.rendania.example;

import co.rendania.speech.SpeechError;

import java.util.List;
import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

public final class ResultCombiner implements BiFunction {
    public final int selector;
    public final Object owner;

    public ResultCombiner(Object obj, int selector) {
        this.selector = selector;
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        TranslateExampleActivity translateExampleActivity2;
        TmkEngineTestActivity tmkEngineTestActivity;
        // Selectors 0 and 1 read the pair as a host List and a SpeechError. Selector 2 and any
        // other value read it as a result and a Throwable for FutureKt.a and FutureKt.b, with
        // owner being a Function2 or a Job. A null second argument survives the cast and reaches
        // the handler.
        switch (this.selector) {
            case 0:
                tmkEngineTestActivity = (TmkEngineTestActivity) this.owner;
                return TmkEngineTestActivity.applyFetchedHosts(tmkEngineTestActivity, (List) obj, (SpeechError) obj2);
            case 1:
                translateExampleActivity2 = (TranslateExampleActivity) this.owner;
                return TranslateExampleActivity.updateHostCallback(translateExampleActivity2, (List) obj, (SpeechError) obj2);
            case 2:
                return FutureKt.a((Function2) this.owner, obj, (Throwable) obj2);
            default:
                return FutureKt.b((Job) this.owner, obj, (Throwable) obj2);
        }
    }
}
