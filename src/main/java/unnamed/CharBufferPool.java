/*
 * acquire returns the calling thread's own 1024-char array, made on first use and reused after
 * that, so a caller must be done with it before the same thread asks again. allocate makes a fresh
 * 2048-char buffer on every call.
 */
package unnamed;

import java.nio.CharBuffer;

/** Character buffers for escapers (one reused array per thread) and readers (a fresh buffer each). */
public final class CharBufferPool {
    private static final ThreadLocal<char[]> DEST_TL = new ThreadLocal<char[]>() {
        @Override
        protected char[] initialValue() {
            return new char[1024];
        }
    };

    private CharBufferPool() {
    }

    public static char[] acquire() {
        return DEST_TL.get();
    }

    public static CharBuffer allocate() {
        return CharBuffer.allocate(0x800);
    }
}
