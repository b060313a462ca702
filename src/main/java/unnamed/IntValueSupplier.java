/*
 * Supplier that yields an int each time it is asked.
 */
package unnamed;

public interface IntValueSupplier {
    int getAsInt();
}
