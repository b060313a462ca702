/*
 * Opens a file for positional reads through its FileChannel. readWord reads four bytes at an
 * offset without moving the channel's position. close closes the stream and, with it, the channel.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 从文件指定偏移读取无符号 4 字节字
 */
public class BinaryParser implements Closeable {

    private final FileInputStream input;
    private final FileChannel channel;

    public BinaryParser(File file) throws IOException {
        input = new FileInputStream(file);
        channel = input.getChannel();
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        // The buffer must have a capacity of at least four bytes, or limit(4) throws.
        buffer.position(0);
        buffer.limit(4);
        while (buffer.hasRemaining()) {
            // Each read targets the offset plus the bytes already read, so a short read resumes in
            // the right place. Reaching the end of the file before four bytes are read throws
            // EOFException.
            int read = channel.read(buffer, offset + buffer.position());
            if (read == -1) {
                throw new EOFException();
            }
        }
        buffer.position(0);
        // The byte order is the buffer's own, big-endian unless the caller set another. The mask
        // keeps the result unsigned, so the bytes FF FF FF FF give 4294967295 rather than -1.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
