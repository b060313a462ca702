/*
 * Callback taking an int index and a long value, returning a boolean.
 */
package unnamed;

public interface IndexLongPredicate {
    boolean test(int index, long value);
}
