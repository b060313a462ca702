/*
 * A single-method function from a value of type T to a value of type R.
 */
package unnamed;

public interface Mapper2<T, R> {
    R apply(T value);
}
