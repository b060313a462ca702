/*
 * A two-argument function returning R; it declares no checked exceptions.
 */
package unnamed;

public interface BinaryFunction<T, U, R> {
    R apply(T first, U second);
}
