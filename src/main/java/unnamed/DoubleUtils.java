package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.math.BigInteger;

@GwtIncompatible
public final class DoubleUtils {
    @VisibleForTesting
    public static final long ONE_BITS = 4607182418800017408L;
    public static final long POSITIVE_INFINITY_BITS = 9218868437227405312L;
    public static final long SIGNIFICAND_MASK = 4503599627370495L;
    public static final long SIGN_MASK = Long.MIN_VALUE;

    private DoubleUtils() {
    }

    public static double withZeroExponent(double x) {
        return Double.longBitsToDouble((Double.doubleToRawLongBits(x) & SIGNIFICAND_MASK) | ONE_BITS);
    }

    public static double clampToPositive(double value) {
        Checks.checkArgument(!Double.isNaN(value));
        return value > 0.0d ? value : 0.0;
    }

    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= EXPONENT_BIAS;
    }

    public static final long IMPLICIT_BIT = 4503599627370496L;
    public static final int SIGNIFICAND_BITS = 52;
    public static final int EXPONENT_BIAS = 1023;

    public static double bigToDouble(BigInteger x) {
        BigInteger absX = x.abs();
        int exponent = absX.bitLength() - 1;
        if (exponent < 63) { // bitLength - 1 < log2(Long.MAX_VALUE)
            return x.longValue();
        }

        if (exponent > Double.MAX_EXPONENT) { // x is too large to fit in a double
            return x.signum() * Double.POSITIVE_INFINITY;
        }

        // We need the top SIGNIFICAND_BITS + 1 bits, including the "implicit" one bit. To make rounding
        // easier, we pick out the top SIGNIFICAND_BITS + 2 bits, so we have one to help us round up or
        // down. twiceSignifFloor will contain the top SIGNIFICAND_BITS + 2 bits, and signifFloor the
        // top SIGNIFICAND_BITS + 1.
        //
        // It helps to consider the real number signif = absX * 2^shift, so signifFloor contains
        // floor(signif).
        int shift = exponent - SIGNIFICAND_BITS - 1;
        long twiceSignifFloor = absX.shiftRight(shift).longValue();
        long signifFloor = twiceSignifFloor >> 1;
        signifFloor &= SIGNIFICAND_MASK; // remove the implied bit

        /*
         * We round up if either the fractional part of signif is strictly greater than 0.5 (which is
         * true if the 0.5 bit is set and any lower bit is set), OR if the fractional part of signif is
         * >= 0.5 and signifFloor is odd (which is true if the 0.5 bit is set and the 1.0 bit is set).
         */
        boolean increment = (twiceSignifFloor & 1) != 0
                && ((signifFloor & 1) != 0 || absX.getLowestSetBit() < shift);
        long signifRounded = increment ? signifFloor + 1 : signifFloor;
        long bits = (long) (exponent + EXPONENT_BIAS) << SIGNIFICAND_BITS;
        // A rounding carry out of the significand moves into the exponent, which still gives the
        // correctly rounded value.
        bits += signifRounded;
        // If x is negative, set the sign bit.
        bits |= x.signum() & SIGN_MASK;
        return Double.longBitsToDouble(bits);
    }

    public static double nextDown(double d) {
        return -Math.nextUp(-d);
    }

    public static long getSignificand(double d) {
        Checks.checkArgument(isFinite(d), "not a normal value");
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d);
        bits &= SIGNIFICAND_MASK;
        return (exponent == -1023) ? bits << 1 : bits | IMPLICIT_BIT;
    }

    public static boolean isNormal(double d) {
        return Math.getExponent(d) >= -1022;
    }
}
