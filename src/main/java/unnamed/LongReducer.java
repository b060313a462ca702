/*
 * Reduces two long values to a single long result.
 */
package unnamed;

public interface LongReducer {
    long apply(long left, long right);
}
