/*
 * Defines double constants from raw IEEE 754 bit patterns and two bit-width counts, plus functions
 * returning the matching standard Kotlin Double constants.
 */
package unnamed

import kotlin.SinceKotlin

object NumericConstants {
    /**
     * Negating the positive-infinity bit pattern flips only the sign bit, which yields negative
     * infinity.
     */
    @SinceKotlin("1.4")
    @JvmField
    public val NEGATIVE_INFINITY: Double = -Double.fromBits(0x7FF0000000000000L)
    @SinceKotlin("1.4")
    @JvmField
    public val MAX_VALUE: Double = Double.fromBits(0x7FEFFFFFFFFFFFFFL)
    @SinceKotlin("1.4")
    @JvmField
    public val NaN: Double = Double.fromBits(0x7FF8000000000000L)
    @SinceKotlin("1.4")
    @JvmField
    public val POSITIVE_INFINITY: Double = Double.fromBits(0x7FF0000000000000L)
    /**
     * Bit pattern 1 is the smallest positive subnormal double, the same value minValue returns.
     */
    @SinceKotlin("1.4")
    @JvmField
    public val MIN_POSITIVE_DOUBLE: Double = Double.fromBits(0x0000000000000001L)

    @SinceKotlin("1.4")
    public const val BITS_PER_LONG: Int = 64
    @SinceKotlin("1.4")
    public const val BITS_PER__BYTE: Int = 8

    public fun nanValue(): Double = Double.NaN

    public fun positiveInfinity(): Double = Double.POSITIVE_INFINITY

    public fun maxValue(): Double = Double.MAX_VALUE

    public fun minValue(): Double = Double.MIN_VALUE

    public fun negativeInfinity(): Double = Double.NEGATIVE_INFINITY
}
