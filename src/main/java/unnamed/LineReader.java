/*
 * Splits the text of any Readable into lines. It fills a fixed char buffer and hands each chunk to
 * a LineBuffer, whose emitLine callback queues the finished lines. readLine reads more only while
 * the queue is empty, and it returns null once the source ends and nothing is queued.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.util.LinkedList;
import java.util.Queue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Beta
@GwtIncompatible
public final class LineReader {
    private final Readable source;
    @NullableDecl
    private final Reader reader;
    private final CharBuffer charBuffer = CharBufferPool.allocate();
    private final char[] charArray;
    private final Queue<String> pendingLines;
    private final LineBuffer lineListener;

    public LineReader(Readable readable) {
        this.pendingLines = new LinkedList();
        this.lineListener = new LineBuffer() {
            @Override
            public void emitLine(String line, String lineEnding) {
                LineReader.this.pendingLines.add(line);
            }
        };
        // The Reader path writes straight into this array. Because charBuffer is backed by it, the
        // Readable path fills the same storage.
        this.charArray = this.charBuffer.array();
        this.source = (Readable) Checks.checkNotNull(readable);
        this.reader = readable instanceof Reader ? (Reader) readable : null;
    }

    @CanIgnoreReturnValue
    public String readLine() throws IOException {
        while (this.pendingLines.peek() == null) {
            ((Buffer) this.charBuffer).clear();
            int read = this.reader != null ? this.reader.read(this.charArray, 0, this.charArray.length) : this.source.read(this.charBuffer);
            if (read == -1) {
                // At end of input, flush emits any last line that had no terminator, so it is
                // queued before the loop breaks.
                this.lineListener.flush();
                break;
            }

            this.lineListener.write(this.charArray, 0, read);
        }

        return (String) this.pendingLines.poll();
    }
}
