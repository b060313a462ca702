/*
 * A single-method function from a double to a value of type R.
 */
package unnamed;

public interface DoubleFunction<R> {
    R apply(double value);
}
