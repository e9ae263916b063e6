/*
 * IntFunction that returns TmkEngineTestActivity.newStringArray(size) for selector 0 and
 * newFileArray(size) for any other value, matching the array-generator shape that Stream.toArray
 * takes.
 */
package co.rendania.example;

import java.util.function.IntFunction;

public final class TestActivityIntMapper implements IntFunction {
    public final int selector;

    public TestActivityIntMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(int size) {
        switch (this.selector) {
            case 0:
                return TmkEngineTestActivity.newStringArray(size);
            default:
                return TmkEngineTestActivity.newFileArray(size);
        }
    }
}
