/*
 * Callback taking an int index and a double value, returning a boolean.
 */
package unnamed;

public interface IndexedDoublePredicate {
    boolean test(int index, double value);
}
