/*
 * Each put method returns a ByteSink so calls can be chained, and hash gives the HashCode of
 * everything put so far.
 */
package unnamed;

import com.google.common.hash.HashCode;
import java.nio.ByteBuffer;

/** Takes primitive values as bytes and hashes what it was given. */
public interface ByteSink {
    ByteSink putByte(byte b);

    ByteSink putBytes(byte[] bytes, int off, int len);

    ByteSink putBuffer(ByteBuffer bytes);

    ByteSink putShort(short s);

    ByteSink putInt(int i);

    ByteSink putLong(long l);

    ByteSink putChar(char c);

    HashCode hash();
}
