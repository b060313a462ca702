/*
 * BufferedOutputStream that can be pointed at a new target stream after it has been closed, so one
 * buffer can serve a sequence of outputs. close records the closed state that reset requires.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {

        private boolean closed;

    public ReusableBufferedOutputStream(final OutputStream out) {
        super(out);
    }

    public ReusableBufferedOutputStream(final OutputStream out, final int size) {
        super(out, size);
    }
    /**
     * Replaces the current underlying stream with {@code out}.
     *
     * <p>Can be called to reuse this instance, but only after the instance has been closed.
     */
    public void reset(OutputStream out) {
        // Throws unless close has run, so a live stream's buffered bytes are never discarded.
        Assertions.checkState(closed);
        this.out = out;
        // Drops any leftover buffered bytes so the new target starts empty.
        this.count = 0;
        closed = false;
    }
    @Override
    public void close() throws IOException {
        closed = true;
        Throwable error = null;
        try {
            // The underlying stream is closed even when flush fails; the first error is then
            // rethrown unchecked through sneakyThrow.
            flush();
        } catch (Throwable e) {
            error = e;
        }
        try {
            out.close();
        } catch (Throwable e) {
            if (error == null) {
                error = e;
            }
        }
        if (error != null) {
            Util.sneakyThrow(error);
        }
    }
}
