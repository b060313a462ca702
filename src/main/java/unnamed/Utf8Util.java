package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

/**
 * Static utility methods for UTF-8
 */
@GwtCompatible(emulated = true)
@Beta
public final class Utf8Util {
  private Utf8Util() {}

  /**
   * Returns {@code true} if {@code bytes} is a well-formed UTF-8 byte sequence.
   */
  public static boolean isValidUtf8(byte[] bytes) {
    return isValidUtf8Range(bytes, 0, bytes.length);
  }

  /**
   * Returns {@code true} if the given byte array slice is a well-formed UTF-8 byte sequence.
   * The range of bytes is defined by the {@code index} and {@code size} arguments.
   */
  public static boolean isValidUtf8Range(byte[] bytes, int index, int size) {
    int endIndex = index + size;
    Checks.checkPositionIndexes(index, endIndex, bytes.length);
    for (int i = index; i < endIndex; i++) {
      if (bytes[i] < 0) {
        return partIsValidUtf8(bytes, i, endIndex);
      }
    }
    return true;
  }

  /**
   * Checks the bytes from {@code i} up to {@code end} (exclusive) for well-formed UTF-8
   * sequences.
   */
  private static boolean partIsValidUtf8(byte[] bytes, int i, int end) {
    while (i < end) {
      byte b1 = bytes[i++];
      if (b1 >= 0) {
        // 1 byte, 7 bits: 0xxxxxxx
      } else if (b1 < (byte) 0xE0) {
        // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
        if (i == end) {
          return false;
        }
        // ensure the sequence isn't longer than necessary
        if (b1 < (byte) 0xC2 || bytes[i++] > (byte) 0xBF) {
          return false;
        }
      } else if (b1 < (byte) 0xF0) {
        // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
        if (i + 1 >= end) {
          return false;
        }
        byte b2 = bytes[i++];
        // ensure the sequence isn't longer than necessary
        if (b2 > (byte) 0xBF
            || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
            || (b1 == (byte) 0xED && (byte) 0xA0 <= b2)
            || bytes[i++] > (byte) 0xBF) {
          return false;
        }
      } else {
        // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
        if (i + 2 >= end) {
          return false;
        }
        byte b2 = bytes[i++];
        // Check b2 is a large enough value.
        if (b2 > (byte) 0xBF
            // ensure the sequence isn't longer than necessary
            || !((b1 << 28) + (b2 - (byte) 0x90) >> 30 == 0)
            || bytes[i++] > (byte) 0xBF
            || bytes[i++] > (byte) 0xBF) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. For a string,
   * this method is equivalent to {@code string.getBytes(UTF_8).length}, but is more efficient in
   * both time and space.
   *
   * @throws IllegalArgumentException if {@code sequence} contains ill-formed UTF-16 (unpaired
   *     surrogates)
   */
  public static int encodedLength(CharSequence sequence) {
    // Warning to maintainers: this implementation is highly optimized.
    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        utf8Length += encodedLengthGeneral(sequence, i);
        break;
      }
    }

    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      throw new IllegalArgumentException("UTF-8 length does not fit in int: "
          + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  private static int encodedLengthGeneral(CharSequence sequence, int start) {
    int utf16Length = sequence.length();
    int utf8Length = 0;
    for (int i = start; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += (0x7f - c) >>> 31; // branch free!
      } else {
        utf8Length += 2;
        if (0xD800 <= c && c <= 0xDFFF) {
          // Check that we have a well-formed surrogate pair.
          int cp = Character.codePointAt(sequence, i);
          if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            throw new IllegalArgumentException(unpairedSurrogateMessage(i));
          }
          i++;
        }
      }
    }
    return utf8Length;
  }

  private static String unpairedSurrogateMessage(int index) {
    return "Unpaired surrogate at index " + index;
  }
}
