/*
 * Adapts TmkEngineTestActivity.cancelUnfinishedSession to a raw Consumer; each accepted object is
 * cast to Map.Entry, so any other type throws ClassCastException.
 */
package co.rendania.example;

import java.util.Map;
import java.util.function.Consumer;

public final class EntryConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        TmkEngineTestActivity.cancelUnfinishedSession((Map.Entry) obj);
    }
}
