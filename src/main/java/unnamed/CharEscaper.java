package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.Escaper;

/**
 * An Escaper that converts literal text into a format safe for inclusion in a
 * particular context, replacing single characters one at a time.
 */
@Beta
@GwtCompatible
public abstract class CharEscaper extends Escaper {

  /**
   * Returns the escaped form of a given literal string.
   *
   * @param string a literal string to be escaped
   * @return the escaped form of {@code string}
   */
  @Override
  public String escape(String string) {
    Checks.checkNotNull(string);
    // Inlineable fast-path loop which hands off to escapeSlow() only if needed
    int length = string.length();
    for (int index = 0; index < length; index++) {
      if (escapeChar(string.charAt(index)) != null) {
        return escapeSlow(string, index);
      }
    }
    return string;
  }

  /**
   * Returns the escaped form of a given literal string, starting at the given
   * index. Called by {@link #escape(String)} once it finds a character that
   * needs escaping.
   *
   * @param string the literal string to be escaped
   * @param index the index to start escaping from
   * @return the escaped form of {@code string}
   */
  public final String escapeSlow(String string, int index) {
    int sreadIndex = index;
    int length = string.length();

    char[] gread = CharBufferPool.acquire();
    int greadLength = gread.length;
    // Start of the run of characters that need no escaping and are not yet copied
    int unescapedStart = 0;
    int writeIndex = 0;

    for (; sreadIndex < length; sreadIndex++) {
      char[] egchars = escapeChar(string.charAt(sreadIndex));
      if (egchars != null) {
        int egLength = egchars.length;
        int charsSkipped = sreadIndex - unescapedStart;
        int afterSkipped = writeIndex + charsSkipped;
        int sizeNeeded = afterSkipped + egLength;
        if (greadLength < sizeNeeded) {
          // Grow with room for the rest of the input at twice its length
          greadLength = (length - sreadIndex) * 2 + sizeNeeded;
          gread = growArray(gread, writeIndex, greadLength);
        }
        if (charsSkipped > 0) {
          string.getChars(unescapedStart, sreadIndex, gread, writeIndex);
          writeIndex = afterSkipped;
        }
        if (egLength > 0) {
          System.arraycopy(egchars, 0, gread, writeIndex, egLength);
          writeIndex += egLength;
        }
        unescapedStart = sreadIndex + 1;
      }
    }

    // Copy the remaining characters that need no escaping
    int charsLeft = length - unescapedStart;
    if (charsLeft > 0) {
      int endIndex = charsLeft + writeIndex;
      if (greadLength < endIndex) {
        gread = growArray(gread, writeIndex, endIndex);
      }
      string.getChars(unescapedStart, length, gread, writeIndex);
      writeIndex = endIndex;
    }
    return new String(gread, 0, writeIndex);
  }

  /**
   * Returns the escaped form of a given literal character, or null if this
   * character should not be escaped.
   * 
   * <p>If an empty array is returned, this effectively strips the input
   * character from the resulting text.
   */
  public abstract char[] escapeChar(char c);
  
  private static char[] growArray(char[] oldBuffer, int count, int sLength) {
    if (sLength < 0) {
      // The requested size overflowed
      throw new AssertionError("Cannot increase internal buffer any further");
    }
    char[] newBuffer = new char[sLength];
    if (count > 0) {
      System.arraycopy(oldBuffer, 0, newBuffer, 0, count);
    }
    return newBuffer;
  }
  private static final int BUFFER_GROWTH_FACTOR = 2;
}
