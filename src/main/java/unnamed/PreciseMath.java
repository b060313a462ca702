/*
 * Performs decimal arithmetic on doubles, numeric strings and BigDecimal values, and also rounds,
 * formats and draws random integers, all through static methods with no mutable state. Double
 * inputs go through Double.toString into BigDecimal, so each operation works on the shortest
 * decimal form of the double, and the result is converted back with doubleValue. String inputs are
 * parsed straight into BigDecimal. Rounding is HALF_UP throughout, and methods that check their
 * scale do so before parsing. Some helpers chain: multiplyRounded calls multiplyDoubles and then
 * roundDouble, the default-scale divisions pass DEFAULT_SCALE on, and formatValue delegates to
 * formatDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PreciseMath {

    /**
     * Scale that the two default division methods pass on, giving ten digits after the point.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * Going through Double.toString makes 0.1 times 3 compute as 0.1 × 3.0 = 0.30 exactly, so it
     * returns 0.3 instead of the plain double product 0.30000000000000004. The product is not
     * rounded before doubleValue.
     */
    public static double multiplyDoubles(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.multiply(bd2).doubleValue();
    }

    // Double multiplication rounded to the given scale
    public static double multiplyRounded(double a, double b, int scale) {
        // The product is computed at full precision and then rounded once. A negative scale is
        // rejected by roundDouble only after the multiplication.
        double result = multiplyDoubles(a, b);
        return roundDouble(result, scale);
    }

    // Addition and subtraction
    public static double addDoubles(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.add(bd2).doubleValue();
    }

    public static double subtractDoubles(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.subtract(bd2).doubleValue();
    }

    // Division methods
    public static double divideDoubles(double dividend, double divisor, int scale) {
        // The scale check runs before parsing. A zero divisor makes BigDecimal.divide throw
        // ArithmeticException.
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal bd1 = new BigDecimal(Double.toString(dividend));
        BigDecimal bd2 = new BigDecimal(Double.toString(divisor));
        // Giving a scale keeps divide from throwing on quotients that do not terminate, so 1
        // divided by 3 at scale 4 yields 0.3333.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideDoubleDefault(double dividend, double divisor) {
        return divideDoubles(dividend, divisor, DEFAULT_SCALE);
    }

    // String operations
    public static String addStrings(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        // setScale rounds the exact sum, so "1.005" plus "0" at scale 2 gives "1.01", and a larger
        // scale pads the result, so "1.5" plus "2" at scale 3 gives "3.500".
        return bd1.add(bd2).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static String addFormatted(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The exact sum is turned into a double before formatting, so any digits beyond double
        // precision are lost at this step.
        return formatter.format(bd1.add(bd2).doubleValue());
    }
    public static String subtractStrings(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.subtract(bd2).setScale(scale, RoundingMode.HALF_UP).toString();
    }


    public static String multiplyStrings(String a, String b, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.multiply(bd2).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static String divideStrings(String dividend, String divisor, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal bd1 = new BigDecimal(dividend);
        BigDecimal bd2 = new BigDecimal(divisor);
        // Same rounding as divideDoubles, but the quotient stays a string at exactly the given
        // scale. A zero divisor still throws.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).toString();
    }

    // String division with default scale
    public static String divideStringDefault(String dividend, String divisor) {
        return divideStrings(dividend, divisor, DEFAULT_SCALE);
    }

    // BigDecimal operations
    public static BigDecimal addBig(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        // No rounding is applied, and the sum keeps the larger operand scale, so "1.10" plus "2"
        // gives 3.10.
        return bd1.add(bd2);
    }

    public static BigDecimal subtractBig(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.subtract(bd2);
    }

    public static BigDecimal multiplyBig(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        // The product's scale is the sum of the operand scales, so "1.5" times "2.25" gives 3.375.
        return bd1.multiply(bd2);
    }

    // Random integer between min and max, both inclusive
    public static int randomInRange(int min, int max) {
        if (max == min) return max;
        // Math.random is in [0,1), so the scaled value lies in [min, max+1) before the cast
        // truncates it. For 3 and 5 the width is 3, giving 3, 4 or 5.
        return (int)(Math.random() * (max - min + 1) + min);
    }
    public static int randomBelow(int max) {
        // Both bounds are inclusive, so randomBelow(5) can return 5.
        return randomInRange(0, max);
    }

    public static double roundDouble(double value, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Parsing the decimal string makes 2.675 round to 2.68 at scale 2, because the BigDecimal
        // sees "2.675" and not the double's binary value, which lies slightly below it.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
    // Helper method for comparing numbers
    public static boolean isGreater(String firstValue, String secondValue) {
        BigDecimal bd1 = new BigDecimal(firstValue);
        BigDecimal bd2 = new BigDecimal(secondValue);
        // compareTo ignores scale, so "2.0" against "2.00" returns false.
        return bd1.compareTo(bd2) > 0;
    }
    public static String formatValue(double value) {
        return formatDecimal(value);
    }
    // Formatting methods
    public static String roundString(String numberStr, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal bd = new BigDecimal(numberStr);
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        // The result has exactly scale fractional digits, so "3.14159" at 2 gives "3.14" and "7"
        // at 2 gives "7.00".
        return bd.toString();
    }

    public static String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(number);
    }

    // Counts of 10000 and above are shown divided by 10000 with one decimal and a suffix
    public static String formatCount(long count) {
        // Zero and every negative count return the same fixed string.
        if (count <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (count < 10000) {
            return String.valueOf(count);
        } else {
            double inK = count / 10000.0;
            BigDecimal big = new BigDecimal(inK);
            // The 4 passed to setScale is BigDecimal's legacy HALF_UP mode. For example, 12345
            // becomes 1.2345 and rounds to 1.2, while 20000 prints as 2.0 before the suffix.
            String formatted = big.setScale(1, 4).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
            return formatted;
        }
    }

    public static String formatNumber(String numberStr) {
        try {
            // Only NumberFormatException is caught, so unparsable text such as "abc" is returned
            // unchanged.
            double number = Double.parseDouble(numberStr);
            DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return formatter.format(number);
        } catch (NumberFormatException e) {
            // Return the original string if parsing fails
            return numberStr;
        }
    }
    public static BigDecimal remainderBig(BigDecimal dividend, BigDecimal divisor, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The remainder takes the dividend's sign, so -7 and 3 at scale 2 give -1.00. A zero
        // divisor throws ArithmeticException.
        return dividend.remainder(divisor).setScale(scale, RoundingMode.HALF_UP);
    }

    public static String remainderStrings(String dividend, String divisor, int scale) {
        if (scale < 0) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal bd1 = new BigDecimal(dividend);
        BigDecimal bd2 = new BigDecimal(divisor);
        return bd1.remainder(bd2).setScale(scale, RoundingMode.HALF_UP).toString();
    }
}
