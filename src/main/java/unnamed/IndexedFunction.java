/*
 * Callback mapping an int index and a value to a result.
 */
package unnamed;

public interface IndexedFunction<T, R> {
    R apply(int index, T value);
}
