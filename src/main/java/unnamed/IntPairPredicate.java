/*
 * Test on an int value together with its int index.
 */
package unnamed;

public interface IntPairPredicate {
    boolean test(int index, int value);
}
