/*
 * A single-method function taking a double and giving a long.
 */
package unnamed;

public interface DoubleFlatMapper {
    long apply(double value);
}
