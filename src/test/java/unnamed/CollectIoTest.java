/*
 * Tests I/O helpers. Closer closes registered resources in reverse order and reports their errors.
 * LineReader splits text on either line ending. ConcatenatingReader reads several CharSources in
 * turn as one reader. CountingOutputStream counts bytes across both write forms.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.common.io.CharSource;
import com.google.common.io.CharStreams;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7-8 of the collect part: closing in order, reading lines, joining and counting streams. */
@RunWith(RobolectricTestRunner.class)
public class CollectIoTest {

    /** Job 7: the last registered closes first; its error is thrown with the other one's suppressed. */
    @Test
    public void closerClosesLastFirstAndSuppressesLaterErrors() {
        final List<String> closed = new ArrayList<>();
        final IOException firstError = new IOException("first");
        final IOException secondError = new IOException("second");
        Closer closer = Closer.create();
        closer.register(new Closeable() {
            @Override
            public void close() throws IOException {
                closed.add("one");
                // Registered first, so it closes second; its error ends up suppressed.
                throw secondError;
            }
        });
        closer.register(new Closeable() {
            @Override
            public void close() throws IOException {
                closed.add("two");
                // Registered last, so it closes first and its error is the one thrown.
                throw firstError;
            }
        });
        try {
            closer.close();
            fail("the first close error must be thrown");
        } catch (IOException e) {
            assertSame(firstError, e);
        }
        // The list records the actual closing order, last registered first.
        assertEquals(Arrays.asList("two", "one"), closed);
        // The later close error is attached to the thrown one rather than lost.
        assertSame(secondError, firstError.getSuppressed()[0]);
    }

    /** Job 8: lines end at \n, \r\n or the input's end; readers join; the stream counts bytes. */
    @Test
    public void readsLinesJoinsReadersAndCountsBytes() throws IOException {
        // Three lines with different endings: \n, \r\n, and none at the end.
        LineReader lines = new LineReader(new StringReader("a\nb\r\nc"));
        assertEquals("a", lines.readLine());
        // The \r before \n belongs to the line ending, not to the text.
        assertEquals("b", lines.readLine());
        assertEquals("c", lines.readLine());
        // null marks the end of input, after the last line that had no ending.
        assertNull(lines.readLine());

        ConcatenatingReader joined = new ConcatenatingReader(
                Arrays.asList(CharSource.wrap("ab"), CharSource.wrap("cd")).iterator());
        // CharStreams.toString reads until the joined reader ends, so both sources are read in
        // turn.
        assertEquals("abcd", CharStreams.toString(joined));

        CountingOutputStream counting = new CountingOutputStream(new ByteArrayOutputStream());
        counting.write(new byte[] {1, 2, 3, 4}, 0, 4);
        counting.write(5);
        // 4 bytes from the array write plus 1 from the single-byte write.
        assertEquals(5, counting.getBytesWritten());
    }
}
