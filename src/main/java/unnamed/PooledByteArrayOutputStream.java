/*
 * ByteArrayOutputStream whose backing arrays come from and go back to a Volley ByteArrayPool. Each
 * write grows the buffer through the pool before delegating to the superclass; close and finalize
 * hand the current buffer back to the pool.
 */
package unnamed;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * The minimum size of the initially allocated buffer.
     */
    private static final int INITIAL_BUFFER_SIZE = 256;
    private final ByteArrayPool allocator;

    public PooledByteArrayOutputStream(ByteArrayPool allocator) {
        this(allocator, INITIAL_BUFFER_SIZE);
    }
    public PooledByteArrayOutputStream(ByteArrayPool allocator, int initialSize) {
        this.allocator = allocator;
        // Requests at least 256 bytes even when a smaller initial size is given.
        buf = allocator.getBuf(Math.max(initialSize, INITIAL_BUFFER_SIZE));
    }

    private void ensureCapacity(int capacity){
        if(count + capacity > buf.length){
            // Grows to twice the needed size: with count 200, a 100-byte write into a 256-byte
            // buffer asks the pool for 600 bytes, copies the 200 written bytes, and returns the
            // old array.
            final byte[] newBuf = this.allocator.getBuf(2 * (count + capacity));
            System.arraycopy(buf, 0, newBuf, 0, count);
            this.allocator.returnBuf(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        allocator.returnBuf(buf);
        // After close the array belongs to the pool again, so the stream must not be written to
        // afterwards.
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        allocator.returnBuf(buf);
    }

    @Override
    public synchronized void write(final byte[] b, final int off, final int len) {
        ensureCapacity(len);
        super.write(b, off, len);
    }


    @Override
    public synchronized void write(final int b) {
        ensureCapacity(1);
        super.write(b);
    }
}
