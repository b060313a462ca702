/*
 * A function that takes two long values and gives one long result.
 */
package unnamed;

public interface LongCombiner {
    long combine(long left, long right);
}
