package unnamed;

import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Hasher that buffers its input in little-endian order and hands it to
 * {@link #processBlock(ByteBuffer)} in blocks of a fixed size.
 */
@CanIgnoreReturnValue
public abstract class ChunkedHasher extends BaseHasher {
    /**
     * Buffer via which we pass data to the hash algorithm (allows efficient conversion of small data
     * inputs).
     */
    private final ByteBuffer pendingBuffer;
    private final int bufferSize;
    private final int chunkSize;

    public ChunkedHasher(int chunkSize) {
        this(chunkSize, chunkSize);
    }

    private void flushIfFull() {
        if (pendingBuffer.remaining() < 8) {
            drainBlocks();
        }
    }

    private ByteSink absorb(ByteBuffer buffer) {
        ByteBuffer bb = buffer;
        if (bb.remaining() <= pendingBuffer.remaining()) {
            pendingBuffer.put(bb);
            flushIfFull();
            return this;
        }

        int bytesToCopy = bufferSize - pendingBuffer.position();
        for (int i = 0; i < bytesToCopy; i++) {
            pendingBuffer.put(bb.get());
        }
        drainBlocks();

        while (bb.remaining() >= chunkSize) {
            processBlock(bb);
        }

        pendingBuffer.put(bb);
        return this;
    }

    private void drainBlocks() {
        ((Buffer) pendingBuffer).flip();
        while (pendingBuffer.remaining() >= chunkSize) {
            processBlock(pendingBuffer);
        }
        pendingBuffer.compact();
    }

    @Override
    public final HashCode hash() {
        // Process all full blocks, then pad and process whatever is left over.
        drainBlocks();
        ((Buffer) pendingBuffer).flip();
        if (pendingBuffer.remaining() > 0) {
            padTail(pendingBuffer);
            ((Buffer) pendingBuffer).position(pendingBuffer.limit());
        }
        return makeHash();
    }

    public void padTail(ByteBuffer tail) {
        // pad with zeros
        ((Buffer) tail).position(tail.limit());
        ((Buffer) tail).limit(chunkSize + 7);
        while (tail.position() < chunkSize) {
            tail.putLong(0);
        }
        ((Buffer) tail).limit(chunkSize);
        ((Buffer) tail).flip();
        processBlock(tail);
    }

    /**
     * @param chunkSize  size of the blocks handed to processBlock
     * @param bufferSize  size of the pending buffer, a multiple of chunkSize
     */
    public ChunkedHasher(int chunkSize, int bufferSize) {
        Checks.checkArgument(bufferSize % chunkSize == 0);

        // The extra 7 bytes let a write of up to 8 bytes fit before the buffer is drained.
        this.pendingBuffer =
                ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = bufferSize;
        this.chunkSize = chunkSize;
    }

    @Override
    public final ByteSink putInt(int i) {
        pendingBuffer.putInt(i);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteSink putShort(short s) {
        pendingBuffer.putShort(s);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteSink putBytes(byte[] bytes, int off, int len) {
        return absorb(ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN));
    }

    @Override
    public final ByteSink putChar(char c) {
        pendingBuffer.putChar(c);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteSink putByte(byte b) {
        pendingBuffer.put(b);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteSink putLong(long l) {
        pendingBuffer.putLong(l);
        flushIfFull();
        return this;
    }

    @Override
    public final ByteSink putBuffer(ByteBuffer buf) {
        ByteOrder order = buf.order();
        try {
            buf.order(ByteOrder.LITTLE_ENDIAN);
            ByteSink result = absorb(buf);
            return result;
        } finally {
            buf.order(order);
        }
    }

    /**
     * process one block of chunkSize bytes from the input buffer
     */
    abstract public void processBlock(ByteBuffer input);

    /** finalize the hash after padding has been processed */
    abstract public HashCode makeHash();
}
