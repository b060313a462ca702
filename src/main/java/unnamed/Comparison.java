/*
 * Builds a chained comparison that keeps the first non-zero result and skips every later
 * comparison. A chain starts at the EQUAL instance returned by zero() or equal(), and each compare
 * method on it maps the sign of its result through toResult to LESS, GREATER or EQUAL again. LESS
 * and GREATER are Outcome instances whose compare methods return themselves without reading their
 * arguments. getResult ends the chain and reports the kept value.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public abstract class Comparison {

    /**
     * Shared Outcome fixed at -1; every chain whose first differing pair has left before right
     * ends in this same instance.
     */
    private static final Comparison LESS = new Outcome(-1);


    /**
     * Shared Outcome fixed at 1, reached when the first differing pair has left after right.
     */
    private static final Comparison GREATER = new Outcome(1);

    /**
     * Returns an instance which carries the deferred result {@link #LESS}.
     */
    public static Comparison less() {
        return LESS;
    }

    /**
     * Returns an instance which carries the deferred result {@link #EQUAL}.
     */
    public static Comparison equal() {
        return EQUAL;
    }

    /**
     * Returns an instance which carries the deferred result {@link #GREATER}.
     */
    public static Comparison greater() {
        return GREATER;
    }

    /**
     * State of a chain in which every comparison so far was equal; it compares, and stays itself
     * only while results are 0.
     */
    private static final Comparison EQUAL = new Comparison() {

        @Override
        public Comparison compareBoolean(boolean left, boolean right) {
            // Booleans.compare orders false before true.
            return this.toResult(Booleans.compare(left, right));
        }

        @Override
        public Comparison compareLong(long left, long right) {
            return this.toResult(Longs.compare(left, right));
        }

        @Override
        public Comparison compareComparable(Comparable left, Comparable right) {
            // Raw compareTo: a null left throws NullPointerException, and mismatched types may
            // throw ClassCastException.
            return this.toResult(left.compareTo(right));
        }

        @Override
        public Comparison compareDouble(double left, double right) {
            // Double.compare ranks -0.0 below 0.0 and NaN above every other value, treating NaN as
            // equal to itself.
            return this.toResult(Double.compare(left, right));
        }

        @Override
        public Comparison compareBooleanReversed(boolean left, boolean right) {
            // Arguments are swapped, so true sorts before false.
            return this.toResult(Booleans.compare(right, left));
        }

        @Override
        public Comparison compareInt(int left, int right) {
            return this.toResult(Ints.compare(left, right));
        }

        @Override
        public Comparison compareFloat(float left, float right) {
            return this.toResult(Float.compare(left, right));
        }

        @Override
        public <T> Comparison compareWith(
                @NullableDecl T left, @NullableDecl T right,
                Comparator<T> delegate) {
            // Nulls go straight to the delegate, which decides how they are ordered.
            return this.toResult(delegate.compare(left, right));
        }

        public Comparison toResult(int result) {
            // Only the sign matters: compareInt(3, 3) stays EQUAL, then compareLong(1, 2) gives -1
            // and so LESS, after which compareInt(9, 0) is skipped and getResult returns -1.
            return (result < 0) ? Comparison.less() : (result > 0) ? Comparison.greater() : Comparison.zero();
        }

        @Override
        public int getResult() {
            return 0;
        }
    };

    /**
     * Returns an instance which carries the deferred result {@link #EQUAL}.
     */
    public static Comparison zero() {
        // Returns the same instance as equal().
        return EQUAL;
    }

    /**
     * Each compare method returns the chain's next state: EQUAL compares, while an Outcome returns
     * itself.
     */
    public abstract Comparison compareBoolean(boolean left, boolean right);

    /** Compares two long values {@linkplain Long#compare numerically}. */
    public abstract Comparison compareLong(long left, long right);

    public abstract Comparison compareComparable(Comparable<?> left,
            Comparable<?> right);

    public abstract Comparison compareDouble(double left, double right);

    public abstract Comparison compareBooleanReversed(boolean left, boolean right);

    /** Compares two int values {@linkplain Integer#compare numerically}. */
    public abstract Comparison compareInt(int left, int right);

    public abstract Comparison compareFloat(float left, float right);

    public abstract <T> Comparison compareWith(
            @NullableDecl T x, @NullableDecl T y,
            Comparator<T> delegate);

    /**
     * Ends the comparison and returns {@code 1} if a positive value has been deferred, {@code -1} if a
     * negative value had been deferred or {@code 0} if no value or an {@linkplain Comparison#zero()
     * equal value} had been deferred.
     */
    public abstract int getResult();


    /**
     * Private, so only the nested Outcome and EQUAL's anonymous class can extend Comparison.
     */
    private Comparison() {
    }

    /**
     * Auto-unboxing happens at the call, so a null argument throws NullPointerException even when
     * the chain is already decided.
     */
    @Deprecated
    public final Comparison compareBoxedBoolean(Boolean left, Boolean right) {
        return compareBoolean(left, right);
    }

    /**
     * Terminal state: it keeps its result and ignores all further pairs, so the first difference
     * wins. The public constructor accepts any int.
     */
    public static final class Outcome extends Comparison {
        public final int result;

        public Outcome(int result) {
            this.result = result;
        }

        @Override
        public Comparison compareBoolean(boolean left, boolean right) {
            return this;
        }

        @Override
        public Comparison compareLong(long left, long right) {
            return this;
        }

        @Override
        public Comparison compareComparable(
                @NullableDecl Comparable left, @NullableDecl Comparable right) {
            return this;
        }

        @Override
        public Comparison compareDouble(double left, double right) {
            return this;
        }

        @Override
        public Comparison compareBooleanReversed(boolean left, boolean right) {
            return this;
        }

        @Override
        public Comparison compareInt(int left, int right) {
            return this;
        }

        @Override
        public Comparison compareFloat(float left, float right) {
            return this;
        }

        /**
         * The delegate is never called here, so a null comparator is accepted.
         */
        @Override
        public <T> Comparison compareWith(
                @NullableDecl T left,
                @NullableDecl T right,
                @NullableDecl Comparator<T> delegate) {
            return this;
        }

        @Override
        public int getResult() {
            return result;
        }
    }
}
