package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that counts the number of bytes written.
 *
 */
@Beta
@GwtIncompatible
public final class CountingOutputStream extends FilterOutputStream {

    private long bytesWritten;

    /**
     * Wraps another output stream, counting the number of bytes written.
     *
     * @param out the output stream to be wrapped
     */
    public CountingOutputStream(OutputStream out) {
        super(Checks.checkNotNull(out));
    }

    /**
     * Returns the number of bytes written.
     */
    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        bytesWritten += len;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        bytesWritten++;
    }

    /**
     * Does nothing but delegate {@code close()} to the wrapped stream. {@link #getBytesWritten} will
     * still reflect bytes written before close was called.
     */
    @Override
    public void close() throws IOException {
        out.close();
    }
}
