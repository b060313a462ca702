/*
 * Produces a double on demand and takes no input.
 */
package unnamed;

public interface DoubleSupplier {
    double getAsDouble();
}
