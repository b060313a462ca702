package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Static utility methods for ASCII characters and strings. Only the letters 'a'..'z' and 'A'..'Z'
 * are treated as having case.
 */
@GwtCompatible
public final class StringNormalizer {
	public static final byte NUL = 0; // 0x00, Null
	public static final byte SOH = 1; // 0x01, Start of Heading
	public static final byte STX = 2; // 0x02, Start of Text
	public static final byte ETX = 3; // 0x03, End of Text
	public static final byte EOT = 4; // 0x04, End of Transmission
	public static final byte ENQ = 5; // 0x05, Enquiry
	public static final byte ACK = 6; // 0x06, Acknowledge
	public static final byte BEL = 7; // 0x07, Bell
	public static final byte BS  = 8; // 0x08, Backspace
	public static final byte HT  = 9; // 0x09, Horizontal Tabulation
	public static final byte LF  = 10; // 0x0A, Line Feed
	public static final byte NEWLINE = 10; // 0x0A, Line Feed
	public static final byte VT  = 11; // 0x0B, Vertical Tabulation
	public static final byte FF  = 12; // 0x0C, Form Feed
	public static final byte CR  = 13; // 0x0D, Carriage Return
	public static final byte SO  = 14; // 0x0E, Shift Out
	public static final byte SI  = 15; // 0x0F, Shift In
	public static final byte DLE = 16; // 0x10, Data Link Escape
	public static final byte DC1 = 17; // 0x11, Device Control 1
	public static final byte DC2 = 18; // 0x12, Device Control 2
	public static final byte DC3 = 19; // 0x13, Device Control 3
	public static final byte DC4 = 20; // 0x14, Device Control 4
	public static final byte NAK = 21; // 0x15, Negative Acknowledge
	public static final byte SYN = 22; // 0x16, Synchronous Idle
	public static final byte ETB = 23; // 0x17, End of Transmission Block
	public static final byte CAN = 24; // 0x18, Cancel
	public static final byte EM  = 25; // 0x19, End of Medium
	public static final byte SUB = 26; // 0x1A, Substitute
	public static final byte ESC = 27; // 0x1B, Escape
	public static final byte FS  = 28; // 0x1C, File Separator
	public static final byte GS  = 29; // 0x1D, Group Separator
	public static final byte RS  = 30; // 0x1E, Record Separator
	public static final byte US  = 31; // 0x1F, Unit Separator
	public static final byte SP  = 32; // 0x20, Space (space character)
	public static final byte DEL = 127; // 0x7F, Delete

	public static final char NUL_CHAR = 0; // 0x00, Null
	private static final char SPACE_CHAR = ' '; // 0x20, Space (space character)
	public static final byte SPACE_BYTE = (byte) SPACE_CHAR; // 0x20, Space (space character)
	public static final char DEL_CHAR = '\u007f'; // 0x7F, Delete
	public static final byte DC1_BYTE = (byte) DC1; // 0x11, Device Control 1
	public static final byte DC3_BYTE = (byte) DC3; // 0x13, Device Control 3
	/**
	 * an empty constructor to stop instantiation
	 */
	private StringNormalizer() {
	}

	/**
	 * Truncates a character sequence so that the result is at most {@code maxLength} characters
	 * long; when it has to be cut, the result ends with {@code truncationIndicator}.
	 */
	public static String truncate(
			CharSequence seq, int maxLength, String truncationIndicator) {
		Checks.checkNotNull(seq);

		// length to truncate the sequence to, not including the truncation indicator
		int truncationLength = maxLength - truncationIndicator.length();

		// a maxLength equal to the length of the truncationIndicator is allowed; the result is then
		// just the truncationIndicator
		Checks.checkArgument(
				truncationLength >= 0,
				"maxLength (%s) must be >= length of the truncation indicator (%s)",
				maxLength,
				truncationIndicator.length());

		if (seq.length() <= maxLength) {
			String string = seq.toString();
			if (string.length() <= maxLength) {
				return string;
			}
			// if the length of the toString() result was > maxLength for some reason, truncate that
			seq = string;
		}

		return new StringBuilder(maxLength)
				.append(seq, 0, truncationLength)
				.append(truncationIndicator)
				.toString();
	}

	/**
	 * Returns the given character converted to upper case. Characters not in 'a'..'z' are
	 * always untouched, even if an upper case variant exists in the full alphabet.
	 */
	public static char toUpperCaseChar(char c) {
		return isLowerCase(c) ? (char) ((char) c ^ (char) 0x20) : c;
	}

	/**
	 * Returns whether the given character is one of the ASCII lower case letters 'a'..'z'.
	 */
	public static boolean isLowerCase(char c) {
		return c >= 'a' && c <= 'z';
	}

	/**
	 * Returns the given string converted to lower case. Only ASCII characters are affected.
	 *
	 * <p>A new copy is only made if any of the characters is upper case; otherwise the string itself
	 * is returned.
	 */
	public static String toLowerCaseString(String s) {
		int n = s.length();
		for (int i = 0; i < n; i++) {
			char c = s.charAt(i);
			if (isUpperCase(c)) {
				char[] chars = s.toCharArray();
				for (; i < n; i++) {
					c = chars[i];
					if (isUpperCase(c)) {
						chars[i] = (char) (c ^ (char) 0x20);
					}
				}
				return String.valueOf(chars);
			}
		}
		return s;
	}

	/**
	 * Returns whether the given character is one of the ASCII upper case letters 'A'..'Z'.
	 *
	 * @param c character to examine
	 * @return {@code true} if the character is upper case
	 */
	/** The string with its ASCII letters in lower case, as the subtitle format names are compared. */
	public static String normalize(String s) {
		return toLowerCaseString(s);
	}

	public static boolean isUpperCase(char c) {
		return c >= 'A' && c <= 'Z';
	}

	/**
	 * Returns the given sequence converted to upper case. Only ASCII characters are affected.
	 *
	 * <p>For strings the result is the same as that of {@link #toUpperCaseString}.
	 */
	public static String toUpperCaseSequence(CharSequence seq) {
		// Strings take the path that avoids copying when nothing changes.
		if (seq instanceof String) {
			return toUpperCaseString((String) seq);
		}
		int n = seq.length();
		char[] chars = new char[n];
		for (int i = 0; i < n; i++) {
			chars[i] = toUpperCaseChar(seq.charAt(i));
		}
		return String.valueOf(chars);
	}

	/**
	 * Returns the given character converted to lower case. Characters not in 'A'..'Z' are
	 * always untouched, even if a lower case variant exists in the full alphabet.
	 */
	public static char toLowerCaseChar(char c) {
		return isUpperCase(c) ? (char) ((char) c ^ (char) 0x20) : c;
	}

	/**
	 * Returns the given string converted to upper case. Only ASCII characters are affected.
	 *
	 * <p>A new copy is only made if any of the characters is lower case; otherwise the string itself
	 * is returned.
	 */
	public static String toUpperCaseString(String s) {
		int n = s.length();
		for (int i = 0; i < n; i++) {
			char c = s.charAt(i);
			if (isLowerCase(c)) {
				char[] chars = s.toCharArray();
				for (; i < n; i++) {
					c = chars[i];
					if (isLowerCase(c)) {
						chars[i] = (char) (c ^ (char) 0x20);
					}
				}
				return String.valueOf(chars);
			}
		}
		return s;
	}

	/**
	 * Returns the given sequence converted to lower case. Only ASCII characters are affected.
	 *
	 * <p>For strings the result is the same as that of {@link #toLowerCaseString}.
	 */
	public static String toLowerCaseSequence(CharSequence seq) {
		// Strings take the path that avoids copying when nothing changes.
		if (seq instanceof String) {
			return toLowerCaseString((String) seq);
		}
		int n = seq.length();
		char[] chars = new char[n];
		for (int i = 0; i < n; i++) {
			chars[i] = toLowerCaseChar(seq.charAt(i));
		}
		return String.valueOf(chars);
	}

	/**
	 * Returns {@code true} if the two sequences are equal when the ASCII letters are compared
	 * without regard to case. All other characters must match exactly.
	 *
	 * @param a one of the sequences to compare case insensitively
	 * @param b one of the sequences to compare case insensitively
	 * @return {@code true} if the two sequences are equal in a case insensitive comparison
	 */
	public static boolean equalsIgnoreCase(CharSequence a, CharSequence b) {
		int size = a.length();
		if (a == b) {
			return true;
		}
		if (size != b.length()) {
			return false;
		}
		for (int i = 0; i < size; i++) {
			char ca = a.charAt(i);
			char cb = b.charAt(i);
			if (ca != cb) { // try faster comparison first
				int valueA = letterIndex(ca);
				if (valueA < 26) { // ca is an ASCII letter
					// if valueB >= 26 then the values cannot match
					if (valueA != letterIndex(cb)) {
						return false;
					}
				}
				// ca is not a letter and differs from cb
				else {
					return false;
				}
			} // else: comparison succeeded so continue
		}
		return true;
	}

	private static int letterIndex(char c) {
		// maps 'a'..'z' and 'A'..'Z' to 0..25; every other character gives 26 or more
		return (char) ((char) (c | (char) 0x20) - (char) 0x61);
	}
}
