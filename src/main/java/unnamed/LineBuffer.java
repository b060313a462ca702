package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

/**
 * Contains reusable logic for consuming a stream of text and considering it as a series of lines,
 * being terminated by line break strings.
 *
 * <p>The normal line terminators ({@code \n}, {@code \r\n} and {@code \r}) are handled, and are
 * passed as the separate terminator argument to {@link #emitLine}.
 */
@GwtIncompatible
public abstract class LineBuffer {
  /** Buffered characters. */
  private StringBuilder lineBuffer = new StringBuilder();

  /** Whether a carriage return was seen that has not yet been resolved into a line terminator. */
  private boolean pendingCarriageReturn;

  /**
   * Process the contents of a line.
   *
   * @param line the contents of the line, without the line terminator.
   * @param end the line terminator (possibly {@code ""} for EOF, or saw a trailing {@code "\r"}).
   */
  public abstract void emitLine(String line, String end) throws IOException;

  /** Finishes any pending line. */
  public void flush() throws IOException {
    if (pendingCarriageReturn || lineBuffer.length() > 0) {
      finishLine(false);
    }
  }

  /** Add a range of a character array to the buffer. */
  public void write(char[] cbuf, int off, int len) throws IOException {
    int pos = off;
    if (pendingCarriageReturn && len > 0) {
      if (finishLine(cbuf[pos] == '\n')) {
        pos++;
      }
    }
    final int end = off + len;
    for (int idx = pos; idx < end; idx++) {
      switch (cbuf[idx]) {
        case '\r':
          lineBuffer.append(cbuf, pos, idx - pos);
          pendingCarriageReturn = true;
          if (idx + 1 < end) {
            if (finishLine(cbuf[idx + 1] == '\n')) {
              idx++;
            }
          }
          pos = idx + 1;
          break;
        case '\n':
          lineBuffer.append(cbuf, pos, idx - pos);
          finishLine(true);
          pos = idx + 1;
          break;
        default:
          break;
      }
    }
    lineBuffer.append(cbuf, pos, end - pos);
  }

  @CanIgnoreReturnValue
  private boolean finishLine(boolean sawNewline) throws IOException {
    String separator = pendingCarriageReturn ? (sawNewline ? "\r\n" : "\r") : (sawNewline ? "\n" : "");
    emitLine(lineBuffer.toString(), separator);
    lineBuffer = new StringBuilder();
    pendingCarriageReturn = false;
    return sawNewline;
  }
}
