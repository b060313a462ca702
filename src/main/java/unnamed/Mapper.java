/*
 * Turns a primitive int into a value of type R without boxing the argument.
 */
package unnamed;

public interface Mapper<R> {
    R apply(int value);
}
