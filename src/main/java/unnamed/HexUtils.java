/*
 * Formats one byte as two lowercase hex digits, left-padded with zeros to a requested minimum
 * length.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {
    public static final byte[] HEX_DIGITS = new byte[]{'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

    public static String toHexString(byte b, int minLength) {
        byte[] buf = new byte[2];
        int j = b;
        // Masking undoes sign extension, so byte -1 becomes 255 and prints "ff" instead of failing
        // on a negative index.
        j &= 0XFF;
        buf[0] = HEX_DIGITS[j >>> 4];
        buf[1] = HEX_DIGITS[j & 0X0F];
        String hex;
        try {
            hex = new String(buf, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        // The hex part is always two characters, so minLength 2 or less adds nothing; byte 0x0A
        // with minLength 4 gives "000a".
        if (hex.length() < minLength) {
            for (j = minLength - hex.length(); j > 0; --j) {
				sb.append('0');
            }
        }
        sb.append(hex);
        return sb.toString();
    }
}
