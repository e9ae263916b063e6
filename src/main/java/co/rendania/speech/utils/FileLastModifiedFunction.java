/*
 * Maps an Object, cast to File, to the File's last-modified millisecond time as a raw
 * ToLongFunction.
 */
package co.rendania.speech.utils;

import java.io.File;
import java.util.function.ToLongFunction;

public final class FileLastModifiedFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(Object file) {
        return ((File)file).lastModified();
    }
}
