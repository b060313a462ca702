/*
 * Callback that maps a value of type T to an int.
 */
package unnamed;

public interface IntMapper<T> {
    int applyAsInt(T value);
}
