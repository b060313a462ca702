/*
 * A primitive-double consumer whose accept may throw a checked exception of type E.
 */
package unnamed;

public interface ErrorConsumer<E extends Throwable> {
    void accept(double value) throws E;
}
