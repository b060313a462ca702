/*
 * Single-method source of a value, usable as a lambda or method reference.
 */
package unnamed;

public interface Supplier<T> {
    T get();
}
