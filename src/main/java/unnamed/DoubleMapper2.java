/*
 * Gives a double for a value of type T, with no boxed result.
 */
package unnamed;

public interface DoubleMapper2<T> {
    double applyAsDouble(T value);
}
