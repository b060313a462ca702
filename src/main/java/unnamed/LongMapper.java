/*
 * A single-method function from one primitive long to another long.
 */
package unnamed;

public interface LongMapper {
    long map(long operand);
}
