/*
 * Callback mapping an int index and a long value to a long.
 */
package unnamed;

public interface IndexedLongConverter {
    long convert(int index, long value);
}
