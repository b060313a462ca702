/*
 * Accumulates count, mean, min, max and the sum of squared deltas from the mean over a stream of
 * numbers in one pass, using Welford's update, so no values are stored. Every addAll method
 * funnels into add(double), and mergeStats folds in a Guava Stats by combining the two groups'
 * means and squared deltas. Once a non-finite value arrives, the squared-delta sum becomes NaN and
 * the variance getters return NaN. snapshot packs the current state into a Stats.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

@Beta
@GwtIncompatible
public final class RunningStatistics {
    private long count = 0;
    private double mean = 0;

    /* Second central moment, i.e. the sum of squares of deltas from the mean. */
    private double sumOfSquaresOfDeltas = 0;

    /**
     * NaN until the first add sets both to that value; Math.min and Math.max keep NaN once any NaN
     * is added.
     */
    private double min = Double.NaN;
    private double max = Double.NaN;

    /**
     * Called only when the running mean or the incoming value is not finite, where the delta
     * formula cannot be used.
     */
    public static double ensureEqualOrNaN(double value, double other) {
        if (Doubles.isFinite(value)) {
            return other; // (0, NaN) -> NaN; (0, Infinity) -> Infinity
        } else if (Doubles.isFinite(other) || value == other) {
            return value; // (NaN, 1) or (Infinity, Infinity), but not (Infinity, -Infinity)
        } else {
            return Double.NaN;
        }
    }

    public double getMean() {
        Checks.checkState(count != 0);
        return mean;
    }

    public void addAllLongs(long... values) {
        for (long value : values) {
            add(value);
        }
    }

    /**
     * Divides by count - 1; e.g. values 2, 4, 6 give a squared-delta sum of 8 and a sample
     * variance of 4.
     */
    public final double getSampleVariance() {
        Checks.checkState(count > 1);
        if (Double.isNaN(sumOfSquaresOfDeltas)) {
            return Double.NaN;
        }
        return DoubleUtils.clampToPositive(sumOfSquaresOfDeltas) / (count - 1);
    }

    public final double getSampleStandardDeviation() {
        return Math.sqrt(getSampleVariance());
    }

    public long getCount() {
        return count;
    }

    /**
     * An empty other is skipped before its min and max are read. Otherwise means are combined by
     * count weight; e.g. {6} merged with Stats of {2, 4} (mean 3, population variance 1) gives
     * count 3, mean 6 + (-3)(2/3) = 4, and squared deltas 0 + 2 + (-3)(3 - 4)(2) = 8.
     */
    public void mergeStats(Stats other) {
        if (other.count() == 0) {
            return;
        }
        if (count == 0) {
            count = other.count();
            mean = other.mean();
            // Population variance times count recovers the other group's sum of squared deltas.
            sumOfSquaresOfDeltas = other.populationVariance() * other.count();
            min = other.min();
            max = other.max();
        } else {
            count += other.count();
            if (Doubles.isFinite(mean) && Doubles.isFinite(other.mean())) {
                double delta = other.mean() - mean;
                mean += delta * other.count() / count;
                sumOfSquaresOfDeltas +=
                        other.populationVariance() * other.count() + delta * (other.mean() - mean) * other.count();
            } else {
                mean = ensureEqualOrNaN(mean, other.mean());
                sumOfSquaresOfDeltas = Double.NaN;
            }
            min = Math.min(min, other.min());
            max = Math.max(max, other.max());
        }
    }

    public void addAllFromIterator(Iterator<? extends Number> values) {
        while (values.hasNext()) {
            add(values.next().doubleValue());
        }
    }

    /**
     * Divides by count, so 2, 4, 6 give 8 / 3; a single value returns 0 directly.
     */
    public final double getPopulationVariance() {
        Checks.checkState(count != 0);
        if (Double.isNaN(sumOfSquaresOfDeltas)) {
            return Double.NaN;
        }
        if (count == 1) {
            return 0.0;
        }
        return DoubleUtils.clampToPositive(sumOfSquaresOfDeltas) / count;
    }

    public final double getSum() {
        // Derived from mean and count rather than summed, so rounding can make it differ slightly
        // from the exact sum.
        return mean * count;
    }

    public double getMin() {
        Checks.checkState(count != 0);
        return min;
    }

    /**
     * Each finite value moves the mean by delta / count and adds delta times its distance to the
     * new mean; for 2, 4, 6 the mean goes 2, 3, 4 and the squared-delta sum 0, 2, 8.
     */
    public void add(double value) {
        if (count == 0) {
            count = 1;
            mean = value;
            min = value;
            max = value;
            // A non-finite first value is still kept as the mean, min and max.
            if (!Doubles.isFinite(value)) {
                sumOfSquaresOfDeltas = Double.NaN;
            }
        } else {
            count++;
            if (Doubles.isFinite(value) && Doubles.isFinite(mean)) {
                double delta = value - mean;
                mean += delta / count;
                sumOfSquaresOfDeltas += delta * (value - mean);
            } else {
                mean = ensureEqualOrNaN(mean, value);
                sumOfSquaresOfDeltas = Double.NaN;
            }
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
    }

    public void addAllInts(int... values) {
        for (int value : values) {
            add(value);
        }
    }

    /**
     * The buffer holds 8 bytes for the count plus 32 for four doubles, written little-endian for
     * Stats.fromByteArray.
     */
    public Stats snapshot() {
        // Stats is built from its public byte form: a long count, then mean, sum of squares of deltas, min, max.
        return Stats.fromByteArray(ByteBuffer.allocate(Long.SIZE / Byte.SIZE + 4 * Double.SIZE / Byte.SIZE)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putLong(count).putDouble(mean).putDouble(sumOfSquaresOfDeltas).putDouble(min).putDouble(max)
                .array());
    }

    public void addAllFromIterable(Iterable<? extends Number> values) {
        for (Number value : values) {
            add(value.doubleValue());
        }
    }

    public void addAllDoubles(double... values) {
        for (double value : values) {
            add(value);
        }
    }

    public double getSumOfSquaresOfDeltas() {
        return sumOfSquaresOfDeltas;
    }

    public final double getPopulationStandardDeviation() {
        return Math.sqrt(getPopulationVariance());
    }

    public double getMax() {
        Checks.checkState(count != 0);
        return max;
    }
}
