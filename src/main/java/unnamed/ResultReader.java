/*
 * Declares a reader that takes text one line at a time through parse and then returns a result
 * through getResult.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

@GwtIncompatible
@Beta
public interface ResultReader<T> {
    T getResult();

    @CanIgnoreReturnValue
    boolean parse(String line) throws IOException;
}
