/*
 * Converts a double to a long by whatever rule the caller supplies.
 */
package unnamed;

public interface DoubleToLongMapper {
    long applyAsLong(double value);
}
