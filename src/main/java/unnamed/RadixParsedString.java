/*
 * Splits a number string into the digits to parse and the radix its prefix implies. The tests run
 * in order: two string prefixes that strip two characters for radix 16, then '#' for 16, then a
 * leading '0' followed by more characters for 8, otherwise 10.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * 辅助类从字符串中解析基数。
 */
@GwtCompatible
public final class RadixParsedString {
    public final String digits;

    public final int radix;

    private RadixParsedString(String digits, int radix) {
        this.digits = digits;
        this.radix = radix;
    }

    /**
     * Empty input throws NumberFormatException; the first branch whose test matches decides the
     * radix.
     */
    public static RadixParsedString parse(String input) {
        if (input.length() == 0) {
            throw new NumberFormatException("empty string");
        }
        char firstChar = input.charAt(0);
        if (input.startsWith("") || input.startsWith("")) {
            return new RadixParsedString(input.substring(2), 16);
        } else if (firstChar == '#') {
            return new RadixParsedString(input.substring(1), 16);
        } else if (firstChar == '0' && input.length() > 1) {
            return new RadixParsedString(input.substring(1), 8);
        } else {
            return new RadixParsedString(input, 10);
        }
    }
}
