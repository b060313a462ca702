/*
 * Derives small check numbers from the last characters of strings, read as lowercase hex digits,
 * and compares them with a value taken from the device identifier. buildCode emits two values
 * joined by a separator: the last-digit group (1 to 8) and a 41-wide bucket of the last three
 * digits. buildToken parses that form back and searches the bucket for a hex number whose last
 * digit falls in the same group. isListed checks whether the device's group appears in a
 * separator-joined list.
 */
package unnamed;

import android.text.TextUtils;

public class TextStats {
    public static final int NO_VALUE = -1;

    /**
     * Lowercase letters are shifted so that 'a' maps to 10, then the code point modulo 8 plus 1
     * gives a value from 1 to 8. For example, '0' (48) gives 1, '7' gives 8 and 'a' gives 3.
     */
    public static int hexDigitMod8(char ch) {
        int val = ch;
        if (val >= 'a')
            val -= 87;
        try {
            return val % 8 + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Uses the same shift but takes the value modulo 16, so '0' to '9' yield 0 to 9 and 'a' to 'f'
     * yield 10 to 15.
     */
    public static int hexDigitValue(char ch) {
        int val = ch;
        if (val >= 'a')
            val -= 87;
        try {
            return val % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Returns NO_VALUE when the identifier is empty; otherwise returns the 1 to 8 group of its
     * last character.
     */
    public static int currentCheckDigit() {
        String id = DeviceInfoUtils.getDeviceIdentifier(AppHelper.getApplication());
        if (TextUtils.isEmpty(id) || id.length() < 1)
            return NO_VALUE;
        return hexDigitMod8(id.charAt(id.length() - 1));
    }

    /**
     * Treats the last three characters as a three-digit hex number (0 to 4095) and maps it to a
     * bucket of 41 values. "...000" gives 1 and "...fff" gives 4095/41+1 = 100. Shorter or empty
     * text gives 1.
     */
    public static int computeTailCheck(String text) {
        try {
            if (!TextUtils.isEmpty(text) && text.length() >= 3) {
                char c0 = text.charAt(text.length() - 3);
                char c1 = text.charAt(text.length() - 2);
                char c2 = text.charAt(text.length() - 1);
                return (hexDigitValue(c0) * 256 + hexDigitValue(c1) * 16
                        + hexDigitValue(c2)) / 41 + 1;
            }
            return 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String buildToken(String encoded) {
        String result = "";
        try {
            String sep = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] parts = encoded.split(sep);
            int mod = Integer.parseInt(parts[0]);
            // Inverts computeTailCheck's bucket, so bucket 2 scans 41 to 81. The first i whose hex
            // form ends in a digit of group mod is appended to the current time in milliseconds.
            // For example, mod 1 with bucket 1 matches i = 0 at once. No match or bad input
            // returns an empty string.
            int start = (Integer.parseInt(parts[1]) - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String hex = Integer.toHexString(i);
                if (hexDigitMod8(hex.charAt(hex.length() - 1)) == mod) {
                    return System.currentTimeMillis() + hex;
                }
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * 777 marks empty input; otherwise the result is the same 1 to 8 group that hexDigitMod8
     * gives.
     */
    public static int lastCharCheck(String text) {
        if (TextUtils.isEmpty(text) || text.length() < 1)
            return 777;
        return hexDigitMod8(text.charAt(text.length() - 1));
    }

    public static String buildCode(String text) {
        String sep = StringDecoder.decode(new byte[]{}, new byte[]{});
        return lastCharCheck(text) + sep + computeTailCheck(text);
    }

    public static boolean isListed(String value) {
        if (TextUtils.isEmpty(value)) return false;
        // When the device has no identifier the digit string is "-1", so only a list containing
        // that exact part matches.
        String digit = String.valueOf(currentCheckDigit());
        try {
            String sep = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] parts = value.split(sep);
            for (String part : parts) {
                if (digit.equals(part)) return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getUserGroup() {
        return currentCheckDigit();
    }

    public static boolean matchesSource(String value) {
        return isListed(value);
    }

    public static int countDigits(String text) {
        return computeTailCheck(text);
    }
}
