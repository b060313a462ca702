/*
 * Single-method test over a value of type T that returns true or false.
 */
package unnamed;

public interface Predicate<T> {
    boolean test(T value);
}
