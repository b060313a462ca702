/*
 * Chunked byte consumer: processBytes takes buffer, offset and length and may throw IOException;
 * getResult returns the final T.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

@Beta
@GwtIncompatible
public interface ByteChunkProcessor<T> {
    @CanIgnoreReturnValue
    boolean processBytes(byte[] buf, int off, int len) throws IOException;

    T getResult();
}
