/*
 * Raw Predicate whose selector picks the test: 0 checks a File through TmkEngineTestActivity, 1
 * and 2 check map entries through OfflineManager, and any other value uses
 * OfflineManager.isEntryAccepted.
 */
package co.rendania.example;

import co.rendania.speech.OfflineManager;

import java.io.File;
import java.util.Map;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int selector;

    public FilterPredicate(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean test(Object obj) {
        // The argument's type must match the cast for the selector, or test throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return TmkEngineTestActivity.isPcmFile((File) obj);
            case 1:
                return OfflineManager.isEntryMatched((Map.Entry) obj);
            case 2:
                return OfflineManager.isEntrySelected((Map.Entry) obj);
            default:
                return OfflineManager.isEntryAccepted((Map.Entry) obj);
        }
    }
}
