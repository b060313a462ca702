/*
 * Groups static helpers that round numbers, format them as text, find the largest element of an
 * int array and test whether a string holds only digits. The methods share no state and do not
 * call each other. The patterns and unit suffixes come from StringDecoder on each call.
 * formatBytes picks its unit by dividing the input by 1024 repeatedly until the next quotient
 * would fall below 1.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {
    /**
     * new BigDecimal(double) keeps the exact binary value, so 0.25 rounds to 0.3, while 0.15,
     * stored as slightly less than 0.15, rounds to 0.1.
     */
    public static double roundToOneDecimal(double value) {
        long start = System.currentTimeMillis();
        double rounded = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rounded;
    }

    /**
     * Stops at the first unit whose next division by 1024 drops below 1 and formats that value
     * with decimal places. For example, 1536 bytes gives kb = 1.5 and mb < 1, so the result is 1.5
     * formatted to two places when decimal is 2, i.e. "1.50". Inputs below 1024, including
     * negative ones, take the first branch and ignore decimal.
     */
    public static String formatBytes(double bytes, int decimal) {
        long start = System.currentTimeMillis();
        double kb = bytes / 1024.0D;
        if (kb < 1.0D) {
            // Uses String.valueOf, so 512 bytes prints as 512.0 with no rounding.
            String kbString = String.valueOf(bytes) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return kbString;
        }
        double mb = kb / 1024.0D;
        if (mb < 1.0D) {
            // Double.toString first keeps the short decimal form, so BigDecimal sees "1.5" instead
            // of the binary expansion of the double.
            String mbString = new BigDecimal(Double.toString(kb)).setScale(decimal, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mbString;
        }
        double gb = mb / 1024.0D;
        if (gb < 1.0D) {
            String gbString = new BigDecimal(Double.toString(mb)).setScale(decimal, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return gbString;
        }
        double tb = gb / 1024.0D;
        if (tb < 1.0D) {
            String tbString = new BigDecimal(Double.toString(gb)).setScale(decimal, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tbString;
        }
        // At 1024 or more of the largest unit, the double goes straight into BigDecimal, so
        // rounding acts on its exact binary value, unlike the branches above.
        String result = new BigDecimal(tb).setScale(decimal, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatValue(double value) {
        long start = System.currentTimeMillis();
        // The pattern is decoded anew on each call, and the value is boxed to fit String.format's
        // varargs. formatRate and formatMoney follow the same shape.
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    /**
     * Reads array[0] first, so an empty array throws ArrayIndexOutOfBoundsException and a null
     * array throws NullPointerException. For {3, 9, 4} it returns 9.
     */
    public static int max(int[] array) {
        long start = System.currentTimeMillis();
        int max = array[0];
        int length = array.length;

        // Starting at index 0 compares the first element with itself, which leaves max unchanged.
        for(int i = 0; i < length; ++i) {
            int value = array[i];
            if (value > max) {
                max = value;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Null gives false, but an empty string gives true because the loop never runs. A sign or
     * decimal point makes it false, so "-1" and "1.5" both fail. Character.isDigit also accepts
     * non-ASCII Unicode digits.
     */
    public static boolean isNumeric(String text) {
        long start = System.currentTimeMillis();
        if (text == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            for(int i = 0; i < text.length(); ++i) {
                // Returns on the first non-digit without scanning the rest.
                if (!Character.isDigit(text.charAt(i))) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139205L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    public static String formatRate(double rate) {
        long start = System.currentTimeMillis();
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(rate));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static String formatMoney(double amount) {
        long start = System.currentTimeMillis();
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(amount));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }
}
