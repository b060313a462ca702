/*
 * Presents a sequence of character sources as one Reader, reading each source to its end before
 * moving to the next. The constructor opens the first source; read and skip call advance whenever
 * the current reader is used up, and advance closes that reader before opening the next, so at
 * most one underlying reader is open at a time. Once the iterator has no more sources, current
 * stays null and read returns -1.
 */
package unnamed;

import static unnamed.Checks.checkArgument;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.io.CharSource;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A reader which concatenates multiple readers.
 *
 */
@GwtIncompatible
public class ConcatenatingReader extends Reader {

  /** Underlying readers. */
  private final Iterator<? extends CharSource> readers;

  /** Current reader. */
  private @NullableDecl Reader current;

  /**
   * The first source is opened here, so an IOException from its openStream is thrown by the
   * constructor.
   */
  public ConcatenatingReader(Iterator<? extends CharSource> readers) throws IOException {
      this.readers = readers;
    advance();
  }

    private void advance() throws IOException {
        // Closing first releases the used-up reader and leaves current null, which stays the state
        // if the iterator has nothing left.
        close();
    if (readers.hasNext()) {
      current = readers.next().openStream();
    }
  }

  /**
   * {@inheritDoc}
   *
   * <p>Closes the current reader, if any.
   */
  @Override
  public void close() throws IOException {
      if (current != null) {
      try {
        // The finally clears current even when close throws, so a failing reader is not closed a
        // second time.
        current.close();
      } finally {
        current = null;
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public int read(@NullableDecl char[] cbuf, int off, int len) throws IOException {
      if (current == null) {
      return -1;
    }
    int result = current.read(cbuf, off, len);
    if (result == -1) {
      advance();
      // Retrying through recursion skips sources that are empty at once; each empty source in a
      // row adds one stack frame before data or the final -1 is returned.
      return read(cbuf, off, len);
    }

    return result;
  }

  /** {@inheritDoc} */
  @Override
  public boolean ready() throws IOException {
      // Only the current reader is asked, so false is returned after the last source even if later
      // sources would have data.
      boolean result = (current != null) && current.ready();

      return result;
  }

  /** {@inheritDoc} */
  @Override
  public long skip(long n) throws IOException {
    checkArgument(
        n >= 0,
        "n is negative");
    if (n > 0) {
      while (current != null) {
        // Skipping stops at the first reader that skips something, so the result can be less than
        // n; a reader that skips 0 counts as used up and advance moves on.
        long skipped = current.skip(n);
        if (skipped > 0) {
          return skipped;
        }
        advance();
      }

      return 0;
    }

    return 0;
  }
}
